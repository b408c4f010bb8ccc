/*
 * Shows a vertical list of moment items, each with a background image, a head image, a nickname
 * and a description, fed by MomentsFragmentViewModel. Pull-to-refresh and load-more call into the
 * view model, and the fragment keeps the layout that fired them so the LiveData observer can
 * replace the list and stop both spinners. Taps on an item's child views either open a one-image
 * preview, download an image and log it, or copy text. Downloads and copies only run once the
 * hosting BaseActivity's storage-permission check calls back.
 */
package com.jallenia.wallpaper.ui.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentMomentsImgBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.MomentsImgAdapter
import com.jallenia.wallpaper.ui.viewmodel.MomentsFragmentViewModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.WallpaperUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.DownloadListener
import unnamed.DownloadLogManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ServiceLocator
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.didichuxing.doraemonkit.util.ToastUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ralterix.android.tools.common.clickDelay

class MomentsImgFragment : BaseLazyFragment<MomentsFragmentViewModel, FragmentMomentsImgBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Set inside initView and null before that; every use goes through ?., so a call made earlier
     * silently does nothing.
     */
    private var adapter: MomentsImgAdapter? = null
    /**
     * Holds whichever layout last fired refresh or load-more, so the data observer can finish it;
     * while it is still null, the observer skips finishing.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    companion object {
        /**
         * Plain constructor: no arguments bundle is set.
         */
        fun newInstance(): MomentsImgFragment {
            return MomentsImgFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_moments_img

    override fun initView() {
        // Closing the tips only changes the row's visibility for this view.
        mViewBind.ivTipsClose.clickDelay {
            mViewBind.llMomentsTips.visibility = View.GONE
        }
        //adapter初始化
        mViewBind.rcvMoments.run {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
            // apply stores the adapter in the field before initClickEvent reads it; without that,
            // the child-click ids and listener would be skipped.
            adapter = MomentsImgAdapter().apply {
                this@MomentsImgFragment.adapter = this
            }
        }
        initClickEvent()
        mViewBind.fragmentVideoSmart.run {
            // The fragment implements OnRefreshListener and OnLoadMoreListener, so it can be passed to G and F.
            setEnableLoadMore(true)
            setOnRefreshListener(this@MomentsImgFragment)
            setOnLoadMoreListener(this@MomentsImgFragment)
        }
    }

    private fun initClickEvent() {
        // Only views with these ids send child clicks to onItemChildClick. A new clickable view
        // needs its id here and a branch in the when.
        adapter?.addChildClickViewIds(
            R.id.iv_item_moments_bg,
            R.id.iv_item_moments_head,
            R.id.cl_item_dl_bg,
            R.id.cl_item_dl_head,
            R.id.cl_item_copy_nike,
            R.id.cl_item_copy_desc)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun startDownload(id: String, url: String, type: Int) {
        try {
            // The file name is the MD5 of the URL plus .jpg, so downloading the same URL twice
            // always gives the same name.
            val extraName = WallpaperUtils.md5(url)
            val fileName = "${extraName}.jpg"
            AriaDownloadManagement.get().startOneDownloadFile(
                requireActivity(), url, fileName,
                object : DownloadListener {

                    override fun onDownloadProgress(progress: Int) {
                    }

                    // The log entry is written whether result is true or false, and its completion
                    // lambda is empty.
                    override fun onDownloadComplete(result: Boolean) {
                        // Only the toast is moved to Dispatchers.Main; the log insert below runs
                        // straight after, without waiting for it.
                        launch(Dispatchers.Main) {
                            ToastUtils.showShort(
                                if (result) "下载成功 SDcard/Download目录"
                                else "下载失败，存储权限未获取"
                            )
                        }
                        //本地记录一次
                        val curTime = System.currentTimeMillis()
                        // relateId holds the item id and title is always
                        // empty; type is 2 for backgrounds and 4 for heads.
                        DownloadLogManager.insert(
                            DownloadLogBean(
                                type = type,
                                title = "",
                                url = url,
                                createTime = curTime,
                                relateId = id
                            )
                        ) {

                        }
                    }
                }
            )
        } catch (e: Exception) {
            // This catch only covers exceptions thrown while starting the download; a later
            // failure comes back through onDownloadComplete(false).
            e.printStackTrace()
            ToastUtils.showShort("URL下载异常")
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_item_moments_bg -> {
                // position must index the adapter's current data, since get throws otherwise; the
                // ?. calls only cover a missing adapter or data.
                this.adapter?.data?.get(position)?.let { item ->
                    val previewList = ArrayList<PreviewImageModel>().apply {
                        this.add(
                            PreviewImageModel(
                                id = item.id,
                                type = 3,
                                url = item.backgroundImage
                            )
                        )
                    }
                    // Passes a one-image list that starts at index 0; the head branch passes the
                    // same arguments and differs only in the URL.
                    CommonUtil.toImageViewPreviewActivity(
                        requireActivity(),
                        previewList,
                        false,
                        0,
                        2,
                        false,
                        false
                    )
                }
            }

            R.id.iv_item_moments_head -> {
                this.adapter?.data?.get(position)?.let { item ->
                    val previewList = ArrayList<PreviewImageModel>().apply {
                        this.add(
                            PreviewImageModel(
                                id = item.id,
                                type = 3,
                                url = item.headImage
                            )
                        )
                    }
                    CommonUtil.toImageViewPreviewActivity(
                        requireActivity(),
                        previewList,
                        false,
                        0,
                        2,
                        false,
                        false
                    )
                }
            }

            R.id.cl_item_dl_bg -> {
                // The download starts only if the permission check calls the block back; otherwise
                // the tap has no effect here.
                withStoragePermission {
                    this.adapter?.data?.get(position)?.let { item ->
                        startDownload(item.id.toString(), item.backgroundImage, 2)
                    }
                }
            }
            R.id.cl_item_dl_head -> {
                withStoragePermission {
                    this.adapter?.data?.get(position)?.let { item ->
                        startDownload(item.id.toString(), item.headImage, 4)
                    }
                }
            }
            // Clipboard copies go through the same permission check as downloads, so they also
            // wait for its callback.
            R.id.cl_item_copy_nike -> {
                withStoragePermission {
                    this.adapter?.data?.get(position)?.let { item ->
                        CommonUtil.copyToClipboard(requireContext(), item.nickname)
                    }
                }
            }
            R.id.cl_item_copy_desc -> {
                withStoragePermission {
                    this.adapter?.data?.get(position)?.let { item ->
                        CommonUtil.copyToClipboard(requireContext(), item.desc)
                    }
                }
            }
        }
    }

    /**
     * zl runs only from the logoutConfirmAction callback; requestPermissionAction instead calls
     * ServiceLocator.Provider's function with the activity. The cast throws if the host activity
     * is not a BaseActivity.
     */
    private fun withStoragePermission(zl: () -> Unit) {
        // 存储读取权限获取
        (requireActivity() as BaseActivity<*, *>).checkStoragePermission(
            requestPermissionAction = {
                ServiceLocator.Provider.get().invoke(requireActivity())
            },
            logoutConfirmAction = {
                zl.invoke()
            }
        )
    }

    override fun lazyLoadData() {
        // The first lazy load starts a refresh through the layout rather than calling the view
        // model directly.
        mViewBind.fragmentVideoSmart.autoRefresh()
    }

    override fun initDataObserver() {
        mViewModel.getMomentsLiveData().observe(this) { data ->
            adapter?.setList(data)
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more calls reloadCurrentPage, and the layout is stored after the view-model call,
        // so the observer finishes whichever layout is stored when the data arrives.
        mViewModel.reloadCurrentPage()
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
        this.refreshLayout = refreshLayout
    }
}
