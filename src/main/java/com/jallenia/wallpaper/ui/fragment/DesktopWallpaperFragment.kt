/*
 * Shows a three-column grid of video wallpapers, static wallpapers or memes, chosen with three
 * category buttons, with a row of class tabs above the grid and pull-to-refresh and load-more on
 * it. A category button, or the first lazy load, fetches that media type's class list and rebuilds
 * the tabs. Selecting a tab stores its id in categoryId and requests page one of that class;
 * refresh and load-more request pages of the same class. Each list response is mapped into
 * BaseWallpaperModel items for DesktopAdWallAdapter, and tapping an item opens the matching
 * browser activity with the whole current list. mediaType, categoryId and pageNo are the shared
 * state each list request reads, so they must be set before that request is launched.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.adapter.DesktopAdWallAdapter
import com.jallenia.wallpaper.databinding.FragmentDesktopWallpaperBinding
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.bean.VideoTypeItemBean
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.MemeClassModel
import com.jallenia.wallpaper.model.MemeModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.model.WallpaperListModel
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jallenia.wallpaper.net.ApiClient
import unnamed.LogUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ThemeState
import com.ralterix.android.tools.common.clickDelay

/**
 * @describe 桌面壁纸
 */
class DesktopWallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentDesktopWallpaperBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        /**
         * Builds the fragment with the media type stored under TYPE_KEY, which initView reads back
         * into type.
         */
        fun newInstance(type: Int): DesktopWallpaperFragment {
            val fragment = DesktopWallpaperFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    private val pendingList = arrayListOf<Any>()
    private val tempList = arrayListOf<Any>()
    /**
     * Holds only the models mapped from the latest successful page: each non-empty response clears
     * it and refills it before handing it to the adapter.
     */
    private var wallpaperModels = mutableListOf<BaseWallpaperModel>()
    private val cacheList = arrayListOf<Any>()
    /**
     * Media type chosen by the category buttons: 1 video, 2 wallpaper, any other value meme. It
     * picks the list endpoint, the cast applied to the response data and the browser opened on a
     * tap.
     */
    private var mediaType: Int = 1
    /**
     * Class entries shown as tabs, rebuilt on every successful class-list response.
     */
    private var typeItems = arrayListOf<VideoTypeItemBean>()
    private var type = -1
    private lateinit var mRecommendAdWallAdapter: DesktopAdWallAdapter

    /**
     * Sent as classId. It is set from the first class entry and from each selected tab's id, and
     * it keeps its old value when a class list comes back empty.
     */
    private var categoryId: Int = 0 // 当前页面分类ID
    /**
     * One-based page number sent with each list request. Refresh and tab selection reset it to 1
     * and load-more adds one, so three load-mores after a refresh send pageNo 4.
     */
    private var pageNo: Int = 1

    /**
     * Last layout passed to onRefresh or onLoadMore; the response handlers use it to stop the
     * refresh and load-more animations.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    override fun getLayoutId(): Int = R.layout.fragment_desktop_wallpaper
    /**
     * The adapter created in initRecommendList must exist before any list response reaches
     * loadVideos, which uses it directly.
     */
    override fun initView() {
        // 初始化布局
        if (arguments != null) {
            // Falls back to -1 when the argument is absent.
            type = requireArguments().getInt("TYPE_KEY", -1)
        }
        initClickEvent()
        initRecommendList()
    }

    /**
     * The first visible load fetches the video classes, matching the initial mediaType of 1.
     */
    override fun lazyLoadData() {
       loadClassList(1)
    }

    /**
     * The page is incremented before the request, so the request sends the next page number; for
     * example, 1 becomes 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //加载更多
        pageNo++
        loadVideos(true)
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 刷新
        pageNo = 1
        // Reloading with isLoadMore false also lets nullDataView reflect whether the class is now
        // empty.
        loadVideos(false)
        this.refreshLayout = refreshLayout
    }

    /**
     * Wires the refresh layout to this fragment's callbacks, the three category buttons to
     * updateClassifyViews, and the class tabs to page-one loads.
     */
    private fun initClickEvent(){
        //设置下拉刷新
        binding.smartRefresh.setEnableLoadMore(true)
        binding.smartRefresh.setOnRefreshListener(this)
        //设置加载更多
        binding.smartRefresh.setOnLoadMoreListener(this)
        binding.llVideoWallpaper.clickDelay {
            updateClassifyViews(binding.llVideoWallpaper.id)
        }
        binding.llWallpaper.clickDelay {
            updateClassifyViews(binding.llWallpaper.id)
        }
        binding.llEmoji.clickDelay {
            updateClassifyViews(binding.llEmoji.id)
        }
        // Each tab's id holds the class id set in fetchClassList, so selecting a tab switches
        // categoryId before the load starts.
        binding.toolbar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                pageNo = 1
                tab?.let {
                    categoryId = tab.id
                    loadVideos(false)
                }
                // The 500 ms delay is not tied to the response, so a response slower than that can
                // arrive after the scroll.
                binding.toolbar.postDelayed({
                    binding.rcvRecommend.scrollToPosition(0)
                }, 500)
            }

            // Tapping the current tab again does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
    }
    /**
     * When isHiddenView is true the empty-state view is shown, and when false it is hidden. When
     * shown, it takes the no-data image and text if the device is connected, and the network-error
     * pair otherwise.
     */
    private fun nullDataView(isHiddenView:Boolean){
        if (isHiddenView){
            if(binding.fragmentVideoNullData.visibility != View.VISIBLE){
                binding.fragmentVideoNullData.visibility = View.VISIBLE
            }
            if(NetworkUtils.isConnected()){
                binding.fragmentVideoNullData.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.ic_null_data)
                binding.fragmentVideoNullData.findViewById<TextView>(R.id.tv_null_data).text  = binding.fragmentVideoNullData.context.getText(R.string.null_data_txt)
            }else{
                binding.fragmentVideoNullData.findViewById<TextView>(R.id.tv_null_data).text  = binding.fragmentVideoNullData.context.getText(R.string.null_data_network)
                binding.fragmentVideoNullData.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.icon_error_network)
            }
        }else{
            if(binding.fragmentVideoNullData.visibility != View.GONE){
                binding.fragmentVideoNullData.visibility = View.GONE
            }
        }
    }
    /**
     * Resets all three category buttons to their grey look, then highlights the one whose id
     * matches and fetches its classes. An id that matches none leaves everything grey and loads
     * nothing.
     */
    private fun updateClassifyViews(selectedId: Int) {
        binding.llVideoWallpaper.setBackgroundResource(R.drawable.bg_classify_grey)
        binding.llWallpaper.setBackgroundResource(R.drawable.bg_classify_grey)
        binding.llEmoji.setBackgroundResource(R.drawable.bg_classify_grey)
        binding.ivVdoWallpaper.setImageResource(R.mipmap.ic_classify_gray_wallpaper)
        binding.ivWallpaper.setImageResource(R.mipmap.ic_classify_gray_nowallpaper)
        binding.ivEmoji.setImageResource(R.mipmap.ic_classify_gray_emoji)
        when (selectedId) {
            R.id.ll_video_wallpaper -> {
                binding.llVideoWallpaper.setBackgroundResource(R.drawable.bg_classify_video_wallpaper)
                binding.ivVdoWallpaper.setImageResource(R.mipmap.ic_classify_wallpaper)
                // mediaType is set after the class request is launched. The tab rebuild and the
                // list request it triggers run in a later main-thread step, so they read the new
                // value.
                loadClassList(1)
                mediaType = 1
            }
            R.id.ll_wallpaper -> {
                binding.llWallpaper.setBackgroundResource(R.drawable.bg_classify_wallpaper)
                binding.ivWallpaper.setImageResource(R.mipmap.ic_classify_nowallpaper)
                loadClassList(2)
                mediaType = 2
            }
            R.id.ll_emoji -> {
                binding.llEmoji.setBackgroundResource(R.drawable.bg_classify_emoji)
                binding.ivEmoji.setImageResource(R.mipmap.ic_classify_emoji)
                loadClassList(3)
                mediaType = 3
            }
        }
    }
    private fun loadVideos(isLoadMore: Boolean) {
        // Captured at launch, so the response is requested and cast by the same type even if the
        // user switches category before it returns.
        val requestType = mediaType
        launch(Dispatchers.IO) {
            val login = HashMap<String, String>()
            // Page size is fixed at 20. classId and pageNo are read when the coroutine builds the
            // map, not when loadVideos was called.
            login["classId"] = categoryId.toString()
            login["pageNo"] = pageNo.toString()
            login["pageSize"] = "20"
            val response = runCatching {
                // Any value other than 1 and 2 goes to getEmotList.
                when (requestType) {
                    1 -> {//视频
                        ApiClient.getApiService().getVideoList(login)
                    }
                    2 -> {//壁纸
                        ApiClient.getApiService().getWallpaperList(login)
                    }
                    else -> {//表情包
                        ApiClient.getApiService().getEmotList(login)
                    }

                }
            }.getOrNull()
            // A request that throws becomes null through runCatching; it ends the refresh
            // animation and shows a toast.
            response?.let {
                if (it.code == "200") {
                    // The refresh layout is finished for every response. Before the first
                    // pull or load-more gesture it is null, so tab-driven loads finish nothing.
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    // Each branch casts data to the type of list that was requested.
                    launch(Dispatchers.Main) {
                        when (requestType) {
                            1 -> {//视频
                                val videoBean = it.data as VideoBean
                                // Only a first-page load updates the empty view. An empty
                                // load-more page leaves both the grid and the empty view as they
                                // are.
                                if (!isLoadMore){
                                    nullDataView(videoBean.records.isEmpty())
                                }
                                if (videoBean.records.isNotEmpty()) {
                                    wallpaperModels.clear()
                                    // A video record becomes a model of type 1 whose url is its
                                    // cover, with videoUrl kept for playback and collectNum
                                    // converted to Int.
                                    videoBean.records.forEach { video ->
                                        wallpaperModels.add(
                                            BaseWallpaperModel(
                                                url = video.coverUrl,
                                                name = video.name,
                                                classifyImage = R.mipmap.wallpaper_static_beauty,
                                                id = video.id.toString(),
                                                collectNum = video.collectNum.toInt(),
                                                type = 1,
                                                videoUrl = video.videoUrl
                                            )
                                        )
                                    }
                                    // isLoadMore is passed through, so the adapter gets the page
                                    // together with whether it came from load-more.
                                    mRecommendAdWallAdapter.submitList(wallpaperModels, isLoadMore)
                                    mRecommendAdWallAdapter.notifyDataSetChanged()
                                }
                            }
                            2 -> {//壁纸
                                val wallpaper = it.data as WallpaperListModel
                                if (!isLoadMore) {
                                    nullDataView(wallpaper.records.isEmpty())
                                }
                                if (wallpaper.records.isNotEmpty()) {
                                    wallpaperModels.clear()
                                    // Wallpaper models use the record url directly and have type
                                    // 2, with no videoUrl.
                                    wallpaper.records.forEach { video ->
                                        wallpaperModels.add(
                                            BaseWallpaperModel(
                                                url = video.url,
                                                name = video.name,
                                                classifyImage = R.mipmap.wallpaper_static_beauty,
                                                id = video.id.toString(),
                                                collectNum = video.collectNum.toInt(),
                                                type = 2
                                            )
                                        )
                                    }
                                    mRecommendAdWallAdapter.submitList(wallpaperModels, isLoadMore)
                                    mRecommendAdWallAdapter.notifyDataSetChanged()
                                }
                            }
                            else -> {//表情包
                                val meme = it.data as MemeModel
                                if (!isLoadMore) {
                                    nullDataView(meme.records.isEmpty())
                                }
                                if (meme.records.isNotEmpty()) {
                                    wallpaperModels.clear()
                                    // Meme models have type 5 and are given no collect count.
                                    meme.records.forEach { video ->
                                        wallpaperModels.add(
                                            BaseWallpaperModel(
                                                url = video.url,
                                                name = video.name,
                                                classifyImage = R.mipmap.wallpaper_static_beauty,
                                                id = video.id.toString(),
                                                type = 5
                                            )
                                        )
                                    }
                                    mRecommendAdWallAdapter.submitList(wallpaperModels, isLoadMore)

                                    mRecommendAdWallAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                } else {
                    // A non-200 code stops both animations and shows the server message, or a
                    // generic failure text when the message is empty.
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showLong(it.msg)
                    } else {
                        ToastUtils.showLong("网络请求失败~")
                    }
                }
            } ?: run {
                withContext(Dispatchers.Main) {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    ToastUtils.showLong("网络请求失败~")
                }
            }

        }
    }
    private fun loadClassList(i: Int) {
        fetchClassList(i)
    }
    /**
     * Sets up a three-column grid. The adapter, the tap handler and the span lookup are installed
     * only when ThemeState.isEnabled() returns true.
     */
    private fun initRecommendList() {
        binding.rcvRecommend.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            (layoutManager as GridLayoutManager).apply {
                binding.rcvRecommend.layoutManager = layoutManager
                if (ThemeState.isEnabled()){
                    mRecommendAdWallAdapter = DesktopAdWallAdapter(requireActivity())
                    adapter = mRecommendAdWallAdapter
                    mRecommendAdWallAdapter.setOnItemClickListener { wallpaper, position ->
                        val tempList = mRecommendAdWallAdapter.wallpapers
                        if (!tempList.isNullOrEmpty()){
                            // An empty id on the first item only adds a toast; the tap still goes
                            // on to the browser below.
                            if(TextUtils.isEmpty(tempList[0].id))
                                ToastUtils.showLong("网络请求中~")
                            if (mediaType == 1){
                                // Finds the tapped video's index by id, and with duplicate ids the
                                // last match wins. For ids a, b, c and a tap on b, the index is 1.
                                var videoPosition = 0
                                tempList.forEachIndexed { index, baseWallpaper ->
                                    if (wallpaper.id == baseWallpaper.id)
                                        videoPosition = index
                                }
                                VideoBrowseActivity.startActivity(
                                    requireActivity() as AppCompatActivity,
                                    tempList.map { it.videoUrl }.toTypedArray(),
                                    tempList.map { it.url }.toTypedArray(),
                                    tempList.map { it.id }.toTypedArray(),
                                    videoPosition// 当前位置
                                )
                            }else if(mediaType == 2){
                                // Ids must parse as Int here, since toInt() throws on any other
                                // string.
                                CommonUtil.toImageViewPreviewActivity(requireActivity(),
                                    tempList.map {
                                        PreviewImageModel(it.id.toInt(),
                                            it.type,it.url)
                                    } as ArrayList<PreviewImageModel>, true, position, type = 2, false)
                            }else{
                                val previewList = tempList.map {
                                    PreviewImageModel(it.id.toInt(),
                                        it.type,it.url)
                                }
                                // Memes open with the adapter position, parallel arrays of urls
                                // and ids, and tag 5.
                                HeadImageBrowseActivity.startActivity(
                                    requireActivity(),
                                    tempList.map { it.url }.toTypedArray(),
                                    tempList.map { it.id }.toTypedArray(),
                                    position,// 当前位置
                                    tag = 5,
                                    isBasis =  false
                                )
                            }
                        }
                    }
                    // 视图类型为 1 的条目占满整行
                    (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // An item of view type 1 spans all three columns and every other item
                        // takes one, so a header at position 0 sits alone on its row.
                        override fun getSpanSize(position: Int): Int {
                            val isHeader = adapter?.getItemViewType(position) == 1
                            return if (isHeader) 3 else 1
                        }
                    }
                }

            }
        }
    }

    /**
     * Fetches the classes for type (1 video, 2 wallpaper, otherwise meme) with an empty parameter
     * map and turns them into tabs. A failure only shows a toast and leaves the old tabs in place.
     */
    private fun fetchClassList(type: Int) {
        launch(Dispatchers.IO) {
            val login = HashMap<String, String>()
            val response = runCatching {
                when (type) {
                    1 -> {//视频
                        ApiClient.getApiService().getVideoClassList(login)
                    }
                    2 -> {//壁纸
                        ApiClient.getApiService().getWallpaperClassList(login)
                    } else -> {//表情包
                    ApiClient.getApiService().getEmotClassList(login)
                    }

                }
            }.getOrNull()
            response?.let {
                withContext(Dispatchers.Main) {
                    if (it.code == "200") {
                        if (typeItems.isNotEmpty())
                            typeItems.clear()
                        when (type) {
                            1 -> {
                                // For videos, the response's record list itself becomes typeItems;
                                // its entries are not copied.
                                typeItems= (it.data as VideoTypeBean).records
                            }
                            2 -> {
                                (it.data as WallpaperListModel).records.forEach { item ->
                                    if (item.name != "热门")
                                        typeItems.add(VideoTypeItemBean("", item.id, item.name, ""))
                                }
                            }
                            else -> {
                                (it.data as MemeClassModel).records.forEach { item ->
                                    typeItems.add(VideoTypeItemBean("", item.id, item.name, ""))
                                }
                            }
                        }
                        // 清空主工具栏中的内容
                        binding.toolbar.removeAllTabs()
                        // Each tab keeps its class id as the tab id and the whole entry as its
                        // tag; onTabSelected reads the id.
                        typeItems.forEach { item ->
                            val newTab = binding.toolbar.newTab()
                                .setText(item.name)
                                .apply {
                                    this.id = item.id
                                    tag = item
                                }
                            binding.toolbar.addTab(newTab) // 添加新的标签
                        }
                        // With no entries, categoryId keeps the previous category's id and there
                        // is no tab to select, so no list request follows.
                        if (typeItems.isNotEmpty())
                            categoryId = typeItems[0].id
                        val tabAt: TabLayout.Tab? = binding.toolbar.getTabAt(0)
                        LogUtil.d("当前选中的tab",  "选中的Tab为" + tabAt?.text)

                        // Whichever of these calls first makes tab 0 the selected tab reaches
                        // onTabSelected, which resets the page and loads the list. Selecting a tab
                        // that is already selected goes to onTabReselected, which does nothing.
                        binding.toolbar.selectTab(binding.toolbar.getTabAt(0), true)
                        binding.toolbar.post(Runnable { binding.toolbar.getTabAt(0)?.select() })


                    } else {
                        // A non-200 class response shows the server message, or a fixed text with
                        // the code appended when the message is empty.
                        if (!TextUtils.isEmpty(it.msg)) {
                            ToastUtils.showLong(it.msg)
                        } else {
                            ToastUtils.showLong("请求服务失败！" + it.code)
                        }
                    }
                }
            } ?: run {
                // A request that throws shows a network failure toast.
                withContext(Dispatchers.Main) {
                    ToastUtils.showLong("网络请求失败！")
                }
            }
        }
    }

    override fun initDataObserver() {
        // 初始化数据观察者

    }

}
