/*
 * Shows a paged wallpaper grid that switches between a static-image mode and a video mode, with
 * one tab per category fetched from the server. A mode header click or the lazy load calls
 * loadCategories, which rebuilds the tabs, takes classId from the first tab and calls fetchList.
 * Tab selection, refresh and load-more also call fetchList, using the shared pageNo and classId.
 * fetchList runs the request on the IO dispatcher and passes a "200" response to updateList on the
 * main thread. mediaType is shared state read by the request, the result check, updateList and the
 * click listener.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.bean.VideoTypeItemBean
import com.jallenia.wallpaper.databinding.FragmentDayWallpaper2Binding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.BeautifulHotHeadModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.model.WallpaperBeautifulListModel
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.DayTitleBean
import com.jallenia.wallpaper.ui.adapter.DayWallpaperAdapter
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.config.AppConfig
import org.koin.core.component.KoinComponent
import unnamed.LogUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ralterix.android.tools.common.clickDelay
import org.koin.core.component.inject
import com.ralterix.android.tools.common.ext.toColor

class DayWallpaperFragment2 : BaseLazyFragment<BaseViewModel<*>, FragmentDayWallpaper2Binding>(),OnRefreshListener,
    OnLoadMoreListener,KoinComponent {
    companion object {
        /**
         * Stores the type under "TYPE_KEY"; initView reads it back into typeKey.
         */
        fun newInstance(type: Int): DayWallpaperFragment2 {
            val fragment = DayWallpaperFragment2()
            val args = Bundle()
            args.putInt("TYPE_KEY", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created by initRecommendAdapter from initView; updateList calls setData on it and the click
     * listener reads its data list.
     */
    private lateinit var mRecommendAdWallAdapter: DayWallpaperAdapter

    /**
     * Sent as "classId" by fetchList; set from a selected tab's id or from the first category, and
     * 0 before either.
     */
    private var classId = 0

    /**
     * Returns the layout last passed to onRefresh or onLoadMore, or null before either, so the
     * finish calls in fetchList do nothing until then.
     */
    val refreshLayout get() = pendingRefreshLayout

    /**
     * Resolved lazily through Koin; only loadCategories reads it, for the "appClient" parameter.
     */
    private val serviceLazy = inject<AppConfig>()
    /**
     * 初始化 mRecommendAdWallAdapter
     */
    private fun initRecommendAdapter() {
        mRecommendAdWallAdapter = DayWallpaperAdapter(requireActivity()).apply {
            attachRecyclerView(binding.rcvRecommend)
            setListener { bean, position ->
                val data = mRecommendAdWallAdapter.data
                if (data.isNotEmpty()) {
                    // When the first item has an empty id, the click shows a toast and opens
                    // nothing.
                    if (TextUtils.isEmpty(data[0].id)) {
                        ToastUtils.showLong("网络请求中~")
                        return@setListener
                    }
                    if (mediaType == 1) {
                        // Parallel arrays in adapter order, so index i of each describes the same
                        // item: video URL, cover URL and id.
                        val videoUris = Array(data.size) { data[it].videoUrl }
                        val videoImages = Array(data.size) { data[it].url }
                        val videoIds = Array(data.size) { data[it].id }
                        // Finds the tapped bean by id; if several items share that id the last one
                        // wins, and if none match the index stays 0. Example: ids a, b, c with b
                        // tapped gives 1.
                        var videoIndex = 0
                        data.forEachIndexed { index, itemBannerModel ->
                            if (bean.id == itemBannerModel.id) {
                                videoIndex = index
                            }
                        }

                        VideoBrowseActivity.startActivity( requireActivity() as AppCompatActivity,videoUris,videoImages,videoIds,videoIndex)
                    } else {
                        // Every item is passed to the preview together with the clicked position;
                        // each id must parse as an Int, since toInt throws otherwise.
                        val showImageList = ArrayList<PreviewImageModel>()
                        data.forEach {
                            showImageList.add(
                                PreviewImageModel(
                                    it.id.toInt(),
                                    it.type,
                                    it.url
                                )
                            )
                        }
                        CommonUtil.toImageViewPreviewActivity(requireActivity(), showImageList, true, position, 2, false)
                    }
                }
            }
        }
    }

    private fun initClickEvent() {
        /* 设置刷新 */
        binding.smartRefresh.setEnableRefresh(true)
        binding.smartRefresh.setOnRefreshListener(this)
        binding.smartRefresh.setOnLoadMoreListener(this)
        binding.search.clickDelay {
            startActivity(
                Intent(
                    requireActivity(),
                    SearchActivity::class.java
                )
            )
        }
        /* 标签点击 */
        binding.toolbarTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab change restarts at page 1 and takes the tab's id, copied from its category
                // in loadCategories, as classId; a null tab resets pageNo but sends no request.
                pageNo = 1
                tab?.let {
                    classId = it.id
                    fetchList(false)
                }
                // The list scrolls to the top 500 ms after the selection, whether or not a request
                // was started.
                binding.toolbarTabs.postDelayed( { binding.rcvRecommend.scrollToPosition(0) }, 500)

            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 空数据显示
     */
    private fun nullDataView(isShow: Boolean) {
        // Visibility is only written when it differs from the current value.
        if (isShow) {
            if (binding.nullDataView.visibility != View.VISIBLE) {
                binding.nullDataView.visibility = View.VISIBLE
            }
            // The image and text depend on connectivity at call time: the empty-data pair when
            // connected, the network-error pair otherwise.
            if (NetworkUtils.isConnected()) {
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data).text =
                    binding.nullDataView.context.getText(R.string.null_data_txt)
            } else {
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data).text =
                    binding.nullDataView.context.getText(R.string.null_data_network)
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (binding.nullDataView.visibility != View.GONE) {
                binding.nullDataView.visibility = View.GONE
            }
        }
    }
    /**
     * Holds only the records of the most recent non-empty page; updateList clears it before each
     * refill.
     */
    private var items = mutableListOf<BaseWallpaperModel>()

    /**
     * 2 selects static images and 1 selects videos; it starts at 2 to match the categories loaded
     * by lazyLoadData.
     */
    private var mediaType = 2

    /** * 请求壁纸列表接口 */
    private fun fetchList(scrollTop: Boolean) {
        // The mode at request time is captured so that a response arriving after a mode switch can
        // be recognised.
        val requestType = mediaType
        launch(Dispatchers.IO) {
            runCatching {
                if (mediaType == 1) {
                    val hashMap = HashMap<String, String>()
                    hashMap["classId"] = classId.toString()
                    hashMap["pageNo"] = pageNo.toString()
                    // Only the video request sends a page size; for classId 7 on page 2 it sends
                    // classId=7, pageNo=2, pageSize=20, while the image request omits pageSize.
                    hashMap["pageSize"] = "20"
                    ApiClient.getApiService().getVideoList(hashMap)
                } else {
                    val hashMap = HashMap<String, String>()
                    hashMap["classId"] = classId.toString()
                    hashMap["pageNo"] = pageNo.toString()
                    ApiClient.getApiService().getBeautifulHotHead(hashMap)
                }
            }.apply {
                // A thrown exception or a response with a code other than "200" shows a toast and
                // ends the refresh and load-more.
                if (isSuccess){
                    (getOrNull() as BaseResponse<*>).run {
                        if (code == "200") {//接口请求成功
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            launch(Dispatchers.Main){
                                // updateList runs only if mediaType still equals the captured
                                // mode; a stale response is dropped, although the indicators have
                                // already been finished.
                                if (requestType == mediaType) {
                                    updateList(scrollTop,this@run)
                                }
                            }
                        } else {
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            if (!TextUtils.isEmpty(msg))
                                ToastUtils.showLong(msg)
                            else
                                ToastUtils.showLong("网络请求失败~")
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        refreshLayout?.finishRefresh()
                        refreshLayout?.finishLoadMore()
                        ToastUtils.showLong("网络请求失败~")
                    }
                }
            }
        }
    }
    /**
     * Chooses the data type from mediaType, VideoBean for 1 and BeautifulHotHeadModel otherwise,
     * and the cast throws if the data is of the other type. scrollTop is false for first-page
     * loads (tab change, refresh, new categories) and true for load-more.
     */
    private suspend fun updateList(scrollTop: Boolean,res:BaseResponse<*>){
        if (mediaType == 1) {
            val model = res.data as VideoBean
            // The empty view is only updated on first-page loads, so an empty later page leaves
            // the screen unchanged.
            if (!scrollTop) {
                if (model.records.isNotEmpty()) {
                    nullDataView(false)
                } else {
                    nullDataView(true)
                }
            }
            // An empty page changes neither items nor the adapter.
            if (model.records.isNotEmpty()) {
                items.clear()
                model.records.forEach {
                    // Video items keep the cover in url and the stream in videoUrl with type 1;
                    // the click listener builds its arrays from both fields.
                    val wallpaper = BaseWallpaperModel(url = it.coverUrl, type = 1, classifyImage = R.mipmap.wallpaper_static_beauty, name = it.name, id =  it.id.toString(), videoUrl = it.videoUrl, collectNum = it.collectNum.toInt())
                    items.add(wallpaper)
                }
                mRecommendAdWallAdapter.setData(items, scrollTop)
            }
        } else {
            val model = res.data as BeautifulHotHeadModel
            if (!scrollTop) {
                if (model.records.isNotEmpty()) {
                    nullDataView(false)
                } else {
                    nullDataView(true)
                }
            }
            if (model.records.isNotEmpty()) {
                items.clear()
                model.records.forEach {
                    // Image items store urls in url with type 2 and no videoUrl.
                    val wallpaper = BaseWallpaperModel(url = it.urls, type = 2, classifyImage = R.mipmap.wallpaper_static_beauty,  name = it.name,  id =  it.id.toString(),collectNum = it.collectNum)
                    items.add(wallpaper)
                }
                mRecommendAdWallAdapter.setData(items, scrollTop)
            }
        }
    }

    /**
     * 请求标签列表接口
     */
    private fun loadCategories( type: Int) {
        launch(Dispatchers.IO) {
            runCatching {
                // type 1 requests video categories with no parameters; any other type requests
                // image categories.
                if (type == 1) {
                    ApiClient.getApiService().getVideoClassList(hashMapOf())
                } else {
                    val hashMap = HashMap<String, String>()
                    hashMap["appClient"] = serviceLazy.value.getAppClient()
                    // "114" for type 2 and "64" for any other non-video type, such as 3.
                    hashMap["classId"] =  if (type == 2) "114" else "64"
                    ApiClient.getApiService().getBeautifulCategories(hashMap)
                }
            }.apply {
                if ( isSuccess) {
                    (getOrNull() as BaseResponse<*>).run {
                        withContext(Dispatchers.Main){
                            if (code=="200"){
                                if (tabItems.isNotEmpty()) {
                                    tabItems.clear()
                                }
                                if (type == 1) {
                                    // For videos the list is replaced by the server's records; for
                                    // images it is refilled while skipping the category named
                                    // "热门". Example: records 热门, A, B give tabs A and B.
                                    tabItems = (this@run.data as VideoTypeBean).records
                                } else {
                                    (this@run.data as WallpaperBeautifulListModel).records.forEach {
                                        if (it.name != "热门") {
                                            tabItems.add(VideoTypeItemBean("", it.id, it.name, ""))
                                        }
                                    }
                                }
                                // Old tabs are removed first; each new tab carries its item's id,
                                // which later becomes classId, and the item itself as its tag.
                                binding.toolbarTabs.removeAllTabs()
                                tabItems.forEach {
                                    //创建tab并给它设置主题内容
                                    val tab = binding.toolbarTabs.newTab().setText(it.name)
                                    //给标签设置id
                                    tab.id = it.id
                                    tab.tag = it
                                    //把标签添加进去
                                    binding.toolbarTabs.addTab(tab)
                                }

                                // With at least one category, the first one becomes classId and
                                // the current pageNo is requested; the mode headers, not this
                                // method, reset pageNo to 1.
                                if (tabItems.isNotEmpty()) {
                                    classId = tabItems[0].id
                                    fetchList(false)
                                }
                                val tabAt: TabLayout.Tab? = binding.toolbarTabs.getTabAt(0)
                                LogUtil.d("当前选中的tab","选中的Tab为${tabAt?.text}")
                                // Tab 0 is selected now and again on the next layout pass; a
                                // selection that reaches onTabSelected resets pageNo and calls
                                // fetchList as well.
                                binding.toolbarTabs.selectTab(binding.toolbarTabs.getTabAt(0), true)
                                binding.toolbarTabs.post {
                                    binding.toolbarTabs.getTabAt(0)?.select()
                                }
                            } else {
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showLong(msg)
                                } else {
                                    // When msg is empty, the toast shows the response code.
                                    ToastUtils.showLong("请求服务失败！$code")
                                }
                            }
                        }

                    }
                } else {
                    withContext(Dispatchers.Main){
                        ToastUtils.showLong("网络请求失败！")
                    }
                }
            }
        }

    }


    /**
     * -1 when there are no arguments or the key is absent.
     */
    private var typeKey = -1
    override fun getLayoutId(): Int {
        return R.layout.fragment_day_wallpaper2
    }
    override fun initDataObserver() {

    }

    /**
     * Read by fetchList; reset to 1 on tab change, refresh and mode switch, and raised by one per
     * load-more.
     */
    private var pageNo = 1
    override fun initView() {
        if (arguments != null) {
            typeKey = requireArguments().getInt("TYPE_KEY", -1)
        }
        // Static-image header: highlights itself, dims the video header, resets paging, sets
        // mediaType to 2 and reloads the image categories.
        binding.llJtbz.clickDelay {
            binding.jtbzText.setTextColor("#FF252525".toColor())
            binding.jtbzIndicator.visibility = View.VISIBLE

            pageNo = 1
            binding.dtbzText.setTextColor("#FF8C8C8C".toColor())
            binding.dtbzIndicator.visibility = View.INVISIBLE

            mediaType = 2
            loadCategories(2)
        }

        // Video header: the mirror case, which sets mediaType to 1 before loadCategories(1).
        binding.llDtbz.clickDelay {
            binding.jtbzText.setTextColor("#FF8C8C8C".toColor())
            binding.jtbzIndicator.visibility = View.INVISIBLE


            pageNo = 1
            mediaType = 1
            binding.dtbzText.setTextColor("#FF252525".toColor())
            binding.dtbzIndicator.visibility = View.VISIBLE
            loadCategories(1)
        }
        listOf(
            DayTitleBean(2, "静态壁纸"),
            DayTitleBean(1, "动态壁纸"),
            DayTitleBean(3, "朋友圈背景")
        )
        initClickEvent()
        initRecommendAdapter()
    }

    /**
     * The first visible load always fetches image categories, matching the initial mediaType of 2.
     */
    override fun lazyLoadData() {
        loadCategories(2)
    }
    private var pendingRefreshLayout: RefreshLayout? = null
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so fetchList sends the next page number, and
        // scrollTop true marks this as a later-page load.
        pageNo++
        fetchList(true)
        // Stored so that refreshLayout returns this layout when the response is handled.
        pendingRefreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh returns to page 1 for the current classId and mode.
        pageNo = 1
        fetchList(false)
        pendingRefreshLayout = refreshLayout
    }
    /**
     * Categories behind the current tabs, in tab order; loadCategories rebuilds it on each
     * successful response.
     */
    private var tabItems: ArrayList<VideoTypeItemBean> = arrayListOf()
}
