/*
 * Shows a vertical list of hot wallpaper records in a lazily loaded fragment and turns each
 * adapter callback into a preview, download, copy or browse action. lazyLoadData asks the view
 * model to load hot pictures, and the hotPictures observer passes each result to the adapter
 * created in initView. Downloads and copies go through the host BaseActivity's checkAndRun, which
 * is given a login lambda and the action. Each finished download, successful or not, is written to
 * the download log with a type code and the source id.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentNetHeatBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.adapter.ComplimentHotpicAdApter
import com.jallenia.wallpaper.ui.viewmodel.ClassifyLiveWallpaperViewModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.WallpaperUtils
import com.jallenia.wallpaper.view.ListEmptyView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ralterix.android.tools.common.ext.toColor
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.DownloadListener
import unnamed.DownloadLogManager
import unnamed.ServiceLocator
import com.didichuxing.doraemonkit.util.ToastUtils

/**
 * Must be hosted by a BaseActivity, because several click actions cast requireActivity() to it.
 */
class NetHeatPictureFragment : BaseLazyFragment<ClassifyLiveWallpaperViewModel, FragmentNetHeatBinding>() {

    /**
     * Created in initView; until then the observer and listener calls that use adapter?. do
     * nothing.
     */
    private var adapter: ComplimentHotpicAdApter? = null


    companion object {
        private const val TYPE_KEY = "TYPE_KEY"
        /**
         * The type goes into the arguments bundle under TYPE_KEY, so it survives fragment
         * recreation, unlike a constructor parameter.
         */
        fun newInstance(type: Int): NetHeatPictureFragment {
            val fragment = NetHeatPictureFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE_KEY, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The file name is the md5 of the URL plus .jpg, so the same URL always gives the same name.
     * The type is only stored in the log entry. Exceptions thrown while starting the download are
     * caught and reported with a toast.
     */
    private fun downloadFile(id: String, url: String, type: Int) {
        try {
            val fName = WallpaperUtils.md5(url) + ".jpg"
            AriaDownloadManagement.get().startOneDownloadFile(
                requireActivity(),
                url,
                fName,
                object : DownloadListener {
                    override fun onDownloadProgress(progress: Int) {
                    }

                    // The log entry is written for both success and failure, with the current time
                    // as creation time and id as the last field. The insert callback is empty.
                    override fun onDownloadComplete(success: Boolean) {
                        launch(Dispatchers.IO) {
                            ToastUtils.showShort(if (success) "下载成功 SDcard/Download目录" else "下载失败，存储权限未获取")
                        }
                        val createTime = System.currentTimeMillis()
                        val downLog = DownloadLogBean(null, type, "", url, createTime, null, id)
                        DownloadLogManager.insert(downLog) {}
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("URL下载异常")
        }

    }

    private fun openSearch(view: View) {
        startActivity(Intent(requireActivity(), SearchActivity::class.java))
    }

    /**
     * checkAndRun gets the login action as its first lambda and the given action as its second.
     * Which one runs is decided by checkAndRun.
     */
    private fun requestStoragePermission(action: () -> Unit) {
        (requireActivity() as BaseActivity<*, *>).checkAndRun(
            {
                ServiceLocator.loginAction().invoke(requireActivity())
            }, {
                action.invoke()
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_net_heat

    }

    override fun initDataObserver() {
        // Each emission replaces the adapter's data, with false as the second argument to setData.
        viewModel.hotPictures.observe(this, {
            adapter?.setData(it, false)
        })

    }

    override fun lazyLoadData() {
        viewModel.loadHotPictures()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        // Rows are separated by 1dp light grey dividers built from the view's context.
        binding.rcvTopList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rcvTopList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(binding.rcvTopList.context)
                .size(DensityUtils.dp2px(1))
                .color("#F5F5F5".toColor())
                .build()
        )
        adapter = ComplimentHotpicAdApter(requireActivity())
        adapter!!.attachRecyclerView(binding.rcvTopList)
        // A ListEmptyView is set as the header.
        adapter!!.setHeaderView(ListEmptyView(requireActivity()))

        binding.search.setOnClickListener {
            openSearch(it)
        }

        // itemPosition is an action code from the adapter, not a row index: 0–1 preview, 2
        // download, 3–4 copy, 5 and 7 download one wallpaper, 6 browse.
        adapter?.setListener { bean, itemPosition ->
            when (itemPosition) {
                // Previews the whole wallpaperList. The code itself is passed where the starting
                // index goes, so code 1 opens on the second image.
                0, 1 -> {
                    val imageList = ArrayList<PreviewImageModel>()
                    bean!!.wallpaperList.forEach { model ->
                        imageList.add(PreviewImageModel(model.id, 6, model.urls))
                    }
                    CommonUtil.toImageViewPreviewActivity(
                        requireActivity(),
                        imageList,
                        true,
                        itemPosition,
                        6,
                        false
                    )
                }

                2 -> {
                    requestStoragePermission {
                        val data = adapter?.data
                        // This check runs only when the permission callback fires, so a bean no
                        // longer in the adapter's data is skipped.
                        if (data == null || bean !in data) return@requestStoragePermission
                        downloadFile(bean!!.id.toString(), bean!!.url, 4)
                    }
                }

                3 -> {
                    (requireActivity() as BaseActivity<*, *>).checkAndRun(
                        {
                            ServiceLocator.loginAction().invoke(requireActivity())
                        }, {
                            bean?.let { it1 ->
                                CommonUtil.copyToClipboard(
                                    requireContext(),
                                    it1.name
                                )
                            }
                        }
                    )
                }

                4 -> {
                    (requireActivity() as BaseActivity<*, *>).checkAndRun(
                        {
                            ServiceLocator.loginAction().invoke(requireActivity())
                        }, {
                            // The intro is parsed as HTML and its plain text is copied, so markup
                            // is dropped.
                            bean?.let { it1 ->
                                CommonUtil.copyToClipboard(
                                    requireContext(),
                                    Html.fromHtml(it1.intro).toString()
                                )
                            }
                        }
                    )
                }

                5, 7 -> {
                    // 5 downloads the first wallpaper of the record, 7 the second
                    val position: Int = if (itemPosition == 5) 0 else 1
                    requestStoragePermission {
                        // wallpaperList must hold at least position + 1 items. For example, code 7
                        // reads index 1 and so needs two entries.
                        val model = bean!!.wallpaperList.get(position)
                        if (model != null) {
                            downloadFile(model.id.toString(), model.urls, 6)
                        }
                    }

                }

                6 -> {
                    val list = ArrayList<PreviewImageModel>();
                    // Wraps the single bean as a one-item list, so both arrays have length 1 and
                    // browsing starts at index 0.
                    list.add(PreviewImageModel(bean.id, 4, bean.url))
                    val imageUrlList = Array(list.size) { list[it].url }
                    val imageUrlIdList = Array(list.size) { list[it].id.toString() }
                    HeadImageBrowseActivity.startActivity(
                        requireActivity(),
                        imageUrlList,
                        imageUrlIdList,
                        0,
                        4,
                        false,
                        true,
                        false
                    )

                }
            }

        }
    }
}
