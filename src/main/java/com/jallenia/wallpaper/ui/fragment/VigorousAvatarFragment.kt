/*
 * Builds an avatar-browsing screen from three parts: a fixed four-image banner, a two-row
 * horizontal grid of categories, and a list of avatars fetched from the network. initView wires
 * the three views. initDataObserver pushes view-model categories into the grid, and lazyLoadData
 * starts both loads with class id 63. Taps open either a detail activity or an image browser; for
 * detail pages the title is written into a static field on ComplimentClassDetailActivity after the
 * start call. The avatar request waits two seconds on the IO dispatcher, and its results are
 * applied to the list adapter on the main dispatcher.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.adapter.MyBannerImageAdapter
import com.jallenia.wallpaper.databinding.FragmentVigorousAvatarBinding
import com.jallenia.wallpaper.config.AppConfig
import com.jallenia.wallpaper.model.AvartsModel
import com.jallenia.wallpaper.model.BannerModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.ComplimentTouxiangRecord
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.ui.activity.ComplimentClassDetailActivity
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.adapter.ComlipemWallpaperAdapter2
import com.jallenia.wallpaper.ui.adapter.ComplimentClassAdAdapter2
import com.jallenia.wallpaper.ui.viewmodel.ClassifyLiveWallpaperViewModel
import com.jallenia.wallpaper.view.ListEmptyView
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

class VigorousAvatarFragment :
    BaseLazyFragment<ClassifyLiveWallpaperViewModel, FragmentVigorousAvatarBinding>(), KoinComponent {
    private val classAdAdapter by lazy {
        ComplimentClassAdAdapter2()
    }
    /**
     * Nullable because it is created in initWallpaperList during initView; the item click listener
     * and loadAvatars read it later through this field.
     */
    private var adapter: ComlipemWallpaperAdapter2? = null
    private val appConfig by inject<AppConfig>()
    /**
     * Used only for banner taps, which open detail pages with type 5, while grid taps pass type 4.
     */
    private var classType = 5

    override fun getLayoutId(): Int = R.layout.fragment_vigorous_avatar

    override fun initView() {
        initBanner()
        initGridList()
        initWallpaperList()
    }

    override fun initDataObserver() {
        mViewModel.complimentLiveData.observe(this) {
            // Caps the grid at the first 20 categories; an empty list clears the grid.
            classAdAdapter.setList(it.take(20))
        }
    }

    override fun lazyLoadData() {
        // Both loads use class id 63, which loadAvatars maps to wallpaper type 4.
        mViewModel.loadClassWallpapers(false, 63)
        loadAvatars(63)

    }

    private fun initGridList() {
        binding.avatarRecycler.apply {
            // Two spans on a horizontal grid give two rows that scroll sideways.
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
            adapter = classAdAdapter
        }
        classAdAdapter.setOnItemClickListener { adapter, view, position ->
            //跳转到分类详情
            ComplimentClassDetailActivity.startActivity(
                requireContext(),
                4,
                classAdAdapter.data[position].id
            )
            // The title is stored in a static field on the activity class rather than in the
            // intent, and it is set after startActivity within the same click handler.
            ComplimentClassDetailActivity.title = classAdAdapter.data[position].name

        }
    }


    private fun initBanner() {
        val data: MutableList<BannerModel> = ArrayList()
        //要轮播的图片数据
        data.add(BannerModel("", "", "", R.drawable.ic_acatar_top_banner1))
        data.add(BannerModel("", "", "", R.drawable.ic_acatar_top_banner2))
        data.add(BannerModel("", "", "", R.drawable.ic_acatar_top_banner3))
        data.add(BannerModel("", "", "", R.drawable.ic_acatar_top_banner4))
        //创建并设置Adapter
        val mBannerAdapter = MyBannerImageAdapter(data)
        binding.apply {
            banner.setAdapter(mBannerAdapter)
                .setOnBannerListener { data, position ->
                    when (position) {
                        0 -> {
                            //可爱卖萌
                            ComplimentClassDetailActivity.startActivity(requireContext(),classType,107)
                            ComplimentClassDetailActivity.title = "可爱卖萌"
                        }
                        1 -> {
                            //套路表情
                            ComplimentClassDetailActivity.startActivity(requireContext(),classType,109)
                            ComplimentClassDetailActivity.title = "套路表情"
                        }
                        2 -> {
                            //恋爱必备
                            ComplimentClassDetailActivity.startActivity(requireContext(),classType,110)
                            ComplimentClassDetailActivity.title = "恋爱必备"
                        }
                        3 -> {
                            //万能回复
                            ComplimentClassDetailActivity.startActivity(requireContext(),classType,106)
                            ComplimentClassDetailActivity.title = "万能回复"
                        }
                    }
                }
        }

    }

    private fun initWallpaperList() {
        adapter = ComlipemWallpaperAdapter2(requireActivity(),4).apply {
            // The list adapter attaches itself to the recycler, so no layout manager or adapter is
            // set here.
            attachRecyclerView(binding.listRecycler)
            //添加个空的头部
            setHeaderView(ListEmptyView(requireContext()))
        }
        adapter?.apply {
            setItemClickListener { data, position ->
                val url = adapter!!.data
                val imgs: Array<String?> = arrayOfNulls(url.size)
                for (i2 in url.indices) {
                    imgs[i2] = url[i2]!!.url
                }
                val idDatas: Array<String?> = arrayOfNulls(url.size)
                for (i3 in url.indices) {
                    idDatas[i3] = url[i3]!!.id
                }
                HeadImageBrowseActivity.startActivity(requireActivity(), imgs, idDatas, position, 4, false)
            }
        }
    }

    /**
     * 延时后按分类加载头像列表
     */
    private fun loadAvatars(type: Int){
        launch(Dispatchers.IO){
            // Waits 2000 ms before the request is sent.
            delay(2000)
            // Only the success path is handled below, so an exception thrown here leaves the list
            // unchanged and shows no message.
            runCatching {
                var queriesMap: HashMap<String, String> = HashMap<String, String>()
                // Requests one page of 20 avatars for the given class id, tagged with the client
                // value from AppConfig.
                queriesMap["pageSize"] = "20"
                queriesMap["appClient"] = appConfig.getAppClient()
                queriesMap["classId"] = type.toString()
                ApiClient.getApiService().getAvatarList(queriesMap)
            }.onSuccess {
                launch(Dispatchers.Main){
                    // The response code is compared as a string. Any other code shows the server
                    // message as a toast.
                    if (it.code == "200") {
                        val dataList = it.data as AvartsModel
                        val baseWallpaperEntities: MutableList<BaseWallpaperModel> =
                            ArrayList()
                        // When records is empty, an empty list still reaches setData, which clears
                        // the list.
                        if (!dataList.records.isEmpty()) {
                            for (record in it.data.records) {
                                // Class 63 becomes type 4 and any other class becomes type 5, so
                                // loadAvatars(63) yields type-4 entries.
                                baseWallpaperEntities.add(
                                    BaseWallpaperModel(
                                        record.urls,
                                        "${record.id}",
                                        type = if (type == 63) 4 else 5
                                    )
                                )

                            }
                        }
                        // setData is followed by notifyDataSetChanged, which redraws the whole
                        // list.
                        adapter?.setData(baseWallpaperEntities, false)
                        adapter?.notifyDataSetChanged()
                    } else {
                        // TextUtils.isEmpty treats both null and "" as empty, so either case falls
                        // back to the generic failure text.
                        if (!TextUtils.isEmpty(it.msg)) {
                            ToastUtils.showLong(it.msg)
                        } else {
                            ToastUtils.showLong("网络请求失败~")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The type is stored in the fragment arguments under "TYPE_KEY", which Android keeps when
         * it recreates the fragment.
         */
        fun newInstance(type: Int): VigorousAvatarFragment {
            val fragment = VigorousAvatarFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
