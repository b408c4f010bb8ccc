/*
 * Shows a pull-to-refresh, paged grid of beautification content in three kinds (video, picture and
 * emoji) under category tabs fetched from the server. On first lazy load, and whenever a kind
 * button is tapped, loadCategories rebuilds the tabs. It then points classId at the first category
 * and calls requestWallpapers. Tab selection, refresh and load-more also go through
 * requestWallpapers, which maps the response into BaseWallpaperModel items for the adapter. The
 * methods share wallpaperType, classId and pageNo as mutable state. Network calls run on
 * Dispatchers.IO and view updates run on Dispatchers.Main.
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
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.adapter.BeautifulWallpaperAdapter
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.bean.VideoTypeItemBean
import com.jallenia.wallpaper.databinding.FragmentBeautifulWrapperBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.BeautifulHotHeadModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.model.WallpaperBeautifulListModel
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.config.AppConfig
import unnamed.LogUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import unnamed.ThemeState
import com.ralterix.android.tools.common.clickDelay
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The fragment is its own refresh and load-more listener, and it is a KoinComponent so that it can
 * inject AppConfig lazily.
 */
class BeautifulWallpaperFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentBeautifulWrapperBinding>(),
    OnRefreshListener,
    OnLoadMoreListener, KoinComponent {
    /**
     * Created only when ThemeState.isEnabled() is true, so every later use checks isInitialized
     * before touching it.
     */
    private lateinit var mRecommendAdWallAdapter: BeautifulWallpaperAdapter
    /**
     * Category id sent as classId in list requests; it is set from the first category after a
     * category load and from tab.id on tab selection.
     */
    private var classId = 0
    /**
     * Captured in onRefresh and onLoadMore so requestWallpapers can stop the spinner; it stays
     * null until the user first pulls, so the finish calls after the initial load do nothing.
     */
    var refreshLayout : RefreshLayout?=null
        private set
    private val service: AppConfig by inject()
    /**
     * Holds only the most recent non-empty page, because each successful response clears it before
     * refilling.
     */
    private var wallpapers: MutableList<BaseWallpaperModel> = mutableListOf()
    /**
     * Assigned in setWallpaperType right after the category load is launched; the category
     * response resumes on the main thread only after that click handler returns, so
     * requestWallpapers already sees the new value.
     */
    private var wallpaperType = 2   // 1:视频壁纸，2：图片壁纸，3:emoji表情
    /**
     * For video this reference is replaced by the response records; for the other kinds it is
     * refilled in place.
     */
    private var videoTypes: ArrayList<VideoTypeItemBean> = arrayListOf()    // 标题栏的分类数据
    private var typeArg: Int = -1
    /**
     * One-based page index: reset to 1 on refresh and tab change, incremented on load-more.
     */
    private var pageNo = 1

    /**
     * Builds the grid adapter and its click handling; with the theme disabled no adapter is
     * created and the list stays empty.
     */
    private fun initRecommendAdapter() {
        binding.rcvRecommend?.apply {
            if (ThemeState.isEnabled()) {
                mRecommendAdWallAdapter = BeautifulWallpaperAdapter(requireActivity()).apply {
                    attachRecyclerView(binding.rcvRecommend)
                    // The adapter calls this with the tapped item and its position; items are cast
                    // to BaseWallpaperModel throughout.
                    setClickListener { bean, index ->
                        val adapterData = mRecommendAdWallAdapter.data
                        if (!adapterData.isNullOrEmpty()) {
                            // An empty id on the first item only shows a toast; execution
                            // continues into the navigation below.
                            if (TextUtils.isEmpty((adapterData[0] as BaseWallpaperModel).id)) {
                                ToastUtils.showLong("网络请求中~")
                            }
                            // Video taps build three parallel arrays (play URL, cover and id) with
                            // the same index for each item.
                            if (wallpaperType == 1) {
                                // 当点击的是视频 直接去往视频播放界面
                                val videoUrlException = Array(adapterData.size) {
                                    (adapterData[it] as BaseWallpaperModel).videoUrl
                                }
                                val videoCoverException = Array(adapterData.size) {
                                    (adapterData[it] as BaseWallpaperModel).url
                                }
                                val videoId = Array(adapterData.size) {
                                    (adapterData[it] as BaseWallpaperModel).id
                                }
                                // Start position is found by id rather than by the adapter index;
                                // the last match wins, and it stays 0 when no id matches. For
                                // example, ids [7, 9, 12] with a tap on 9 give 1.
                                var videoPos = 0
                                adapterData.forEachIndexed { index, record ->
                                    if (bean.id == (record as BaseWallpaperModel).id) videoPos =
                                        index
                                }

                                // Passes the whole current list so the browser can swipe between
                                // the videos, starting at videoPos.
                                VideoBrowseActivity.startActivity(
                                    (requireActivity() as AppCompatActivity),
                                    videoUrlException,
                                    videoCoverException,
                                    videoId,
                                    videoPos
                                )

                            } else {
                                // 当点击的是图片或者emoji时
                                val list = arrayListOf<PreviewImageModel>()
                                // The preview list is built in adapter order, so the tapped index
                                // also points at the same item in it.
                                for (i in adapterData) {
                                    i as BaseWallpaperModel
                                    // The id string must parse as an Int; toInt throws
                                    // NumberFormatException otherwise.
                                    list.add(PreviewImageModel(i.id.toInt(), i.type, i.url))
                                }
                                // Opens full-screen preview at the tapped adapter index, with the
                                // type argument fixed at 2 for pictures and emoji alike.
                                CommonUtil.toImageViewPreviewActivity(
                                    requireActivity(),
                                    list,
                                    isFull = true,
                                    position = index,
                                    type = 2,
                                    isAd = false
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @param value 美化的类型，1为视频、2为图片、3为emoji表情
     * 根据当前的标题的类型去便签后面的title数据
     */
    private fun loadCategories(value: Int) {
        // Any exception from the request is caught by runCatching and shown as a failure toast on
        // the main thread.
        launch(Dispatchers.IO) {
            // 如果是视频，那么在这里直接返回tab列表
            runCatching {
                if (value == 1) {
                    // Video categories come from their own endpoint with no parameters.
                    ApiClient.getApiService().getVideoClassList(HashMap<String, String>())
                } else {
                    val bean = HashMap<String, String>()
                    bean["appClient"] = service.getAppClient()
                    // A value of 2 sends 114 as the parent class; every other non-video value
                    // sends 64.
                    bean["classId"] = if (value == 2) 114.toString() else 64.toString()
                    ApiClient.getApiService().getBeautifulCategories(bean)
                }

            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // The response code is compared as the string "200", not as a number.
                    if (response.code == "200") {
                        if (videoTypes.isNotEmpty()) {
                            videoTypes.clear()
                        }
                        if (value == 1) {
                            // The cast matches the kind requested: VideoTypeBean for video,
                            // WallpaperBeautifulListModel otherwise.
                            videoTypes = (response.data as VideoTypeBean).records
                        } else {
                            (response.data as WallpaperBeautifulListModel).apply {
                                records.forEach {
                                    // Drops the category with exactly this name, and wraps each
                                    // kept one in a VideoTypeItemBean with empty extra fields.
                                    if (it.name != "热门") {
                                        videoTypes.add(VideoTypeItemBean("", it.id, it.name, ""))
                                    }
                                }
                            }
                        }
                        // Tabs are rebuilt from scratch on every kind switch.
                        binding.toolbar.removeAllTabs()
                        videoTypes?.forEach { type ->
                            binding.toolbar.apply {
                                newTab().let {
                                    it.text = type.name
                                    // The tab id carries the category id, which onTabSelected
                                    // reads back as classId.
                                    it.id = type.id
                                    it.tag = type
                                    addTab(it)
                                }
                            }
                        }
                        // Loads the first category's content directly; with no categories, classId
                        // and the grid keep their previous values.
                        if (videoTypes.isNotEmpty()) {
                            classId = videoTypes[0].id
                            requestWallpapers(false)
                        }
                        val tabAtPos0 = binding.toolbar.getTabAt(0)
                        LogUtil.d("当前选中的tab", "选中的Tab为${tabAtPos0?.text}")
                        // Selects tab 0 now and again after a post to the next frame, so the first
                        // tab shows as selected after the rebuild.
                        binding.toolbar.selectTab(binding.toolbar.getTabAt(0), true)
                        binding.toolbar.post {
                            binding.toolbar.getTabAt(0)?.select()
                        }
                    } else {
                        // Prefers the server's message and falls back to a generic text that
                        // includes the code.
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showLong(response.msg)
                        } else {
                            ToastUtils.showLong("请求服务失败！${response.code}")
                        }
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    ToastUtils.showLong("网络请求失败！")
                }
            }
        }
    }

    private fun initClickEvent() {
        // Load-more is switched on explicitly, and both gestures route back to this fragment.
        binding.smarts.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(this@BeautifulWallpaperFragment)
            setOnLoadMoreListener(this@BeautifulWallpaperFragment)
        }
        binding.search.clickDelay {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }
        // Each button passes its own view id, which setWallpaperType matches against the R.id
        // constants.
        binding.llVideoWallpaper.clickDelay {
            setWallpaperType(binding.llVideoWallpaper.id)
        }
        binding.llWallpaper.clickDelay {
            setWallpaperType(binding.llWallpaper.id)
        }
        binding.llEmoji.clickDelay {
            setWallpaperType(binding.llEmoji.id)
        }

        // Every selection resets paging and loads the chosen category from its first page.
        binding.toolbar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                pageNo = 1
                if (tab != null) {
                    classId = tab.id
                    requestWallpapers(false)
                }
                // Scrolls to the top 500 ms later on the toolbar's handler, whether or not the
                // request has returned.
                binding.toolbar.postDelayed({
                    binding.rcvRecommend.scrollToPosition(0)
                }, 500)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * @param show 是否展示数据为空view
     */
    private fun nullDataView(show: Boolean) {
        // When shown, the empty view's icon and text depend on connectivity: a plain empty message
        // when online, a network-error message when offline.
        if (show) {
            // Visibility is written only when it actually changes.
            if (binding.fragmentVideoNullData.visibility != View.VISIBLE) {
                binding.fragmentVideoNullData.visibility = View.VISIBLE
            }
            if (NetworkUtils.isConnected()) {
                binding.fragmentVideoNullData.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                binding.fragmentVideoNullData.findViewById<TextView>(R.id.tv_null_data).text =
                    binding.fragmentVideoNullData.context.getText(R.string.null_data_txt)

            } else {
                binding.fragmentVideoNullData.findViewById<TextView>(R.id.tv_null_data).text =
                    binding.fragmentVideoNullData.context.getText(R.string.null_data_network)
                binding.fragmentVideoNullData.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (binding.fragmentVideoNullData.visibility != View.GONE) {
                binding.fragmentVideoNullData.visibility = View.GONE
            }
        }
    }

    /**
     * 选择三类壁纸中的一种，并切换到对应的 UI
     */
    private fun setWallpaperType(id: Int) {
        // All three kind icons are reset to grey first, so only the chosen one ends up
        // highlighted.
        binding.ivVdoWallpaper.setImageResource(R.mipmap.ic_classify_gray_wallpaper)
        binding.ivWallpaper.setImageResource(R.mipmap.ic_classify_gray_nowallpaper)
        binding.ivEmoji.setImageResource(R.mipmap.ic_classify_gray_moment)

        // An id outside the three buttons leaves every icon grey and starts no load.
        when (id) {
            R.id.ll_video_wallpaper -> {
                binding.ivVdoWallpaper.setImageResource(R.mipmap.ic_classify_wallpaper)
                changeWallpaperType(1)
                wallpaperType = 1
            }
            R.id.ll_wallpaper -> {
                binding.ivWallpaper.setImageResource(R.mipmap.ic_classify_nowallpaper)
                changeWallpaperType(2)
                wallpaperType = 2
            }
            R.id.ll_emoji -> {
                binding.ivEmoji.setImageResource(R.mipmap.ic_classify_moment)
                changeWallpaperType(3)
                wallpaperType = 3
            }
        }
    }

    private fun changeWallpaperType(type: Int) {
        loadCategories(type)
    }

    override fun getLayoutId() = R.layout.fragment_beautiful_wrapper

    /**
     * Listeners are registered before the adapter is created.
     */
    override fun initView() {
        if (arguments != null) {
            typeArg = requireArguments().getInt("TYPE_KEY", -1)
        }
        initClickEvent()
        initRecommendAdapter()
    }

    /**
     * The first visible load starts with pictures, matching the initial wallpaperType of 2; the
     * kind icons are not changed here.
     */
    override fun lazyLoadData() {
        changeWallpaperType(2)
    }

    /**
     * Requests page pageNo of category classId for the current kind, and tells the adapter whether
     * to treat the result as a further page.
     */
    private fun requestWallpapers(isLoadMore: Boolean) {
        launch(Dispatchers.IO) {
            runCatching {
                if (wallpaperType == 1) {
                    // Video pages ask for 20 items; the picture and emoji endpoint gets no page
                    // size.
                    ApiClient.getApiService().getVideoList(HashMap<String, String>().apply {
                        this["classId"] = classId.toString()
                        this["pageNo"] = pageNo.toString()
                        this["pageSize"] = "20"
                    })
                } else {
                    ApiClient.getApiService().getBeautifulHotHead(HashMap<String, String>().apply {
                        this["classId"] = classId.toString()
                        this["pageNo"] = pageNo.toString()
                    })
                }
            }.onSuccess { response ->
                if (response.code == "200") {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    // List mapping and adapter updates switch to the main thread.
                    launch(Dispatchers.Main) {
                        if (wallpaperType == 1) {
                            (response.data as VideoBean).also {
                                // The empty-state view is updated only for a first page, so an
                                // empty load-more page leaves it as it is.
                                if (!isLoadMore) {
                                    if (it.records.isNotEmpty()) {
                                        nullDataView(false)
                                    } else {
                                        nullDataView(true)
                                    }
                                }
                                // An empty page changes neither wallpapers nor the adapter; for
                                // example, if page 3 comes back empty, the grid keeps the earlier
                                // items and pageNo stays 3.
                                if (it.records.isNotEmpty()) {
                                    wallpapers.clear()
                                    it.records.forEach { model ->
                                        wallpapers.add(
                                            BaseWallpaperModel(
                                                url = model.coverUrl,
                                                collectNum = model.collectNum.toInt(),
                                                name = model.name,
                                                id = model.id.toString(),
                                                type = 1,
                                                videoUrl = model.videoUrl,
                                                classifyImage = R.mipmap.wallpaper_static_beauty
                                            )
                                        )
                                    }
                                    // Only the freshly mapped page is passed, together with
                                    // isLoadMore.
                                    if (::mRecommendAdWallAdapter.isInitialized) mRecommendAdWallAdapter.setData(wallpapers, isLoadMore)
                                }
                            }
                        } else {
                            (response.data as BeautifulHotHeadModel).also {
                                if (!isLoadMore) {
                                    if (it.records.isNotEmpty()) {
                                        nullDataView(false)
                                    } else {
                                        nullDataView(true)
                                    }
                                }
                                // Same flow for pictures and emoji, except that URLs come from
                                // urls and every item gets type 2.
                                if (it.records.isNotEmpty()) {
                                    wallpapers.clear()
                                    it.records.forEach { model ->
                                        wallpapers.add(
                                            BaseWallpaperModel(
                                                url = model.urls,
                                                collectNum = model.collectNum,
                                                name = model.name,
                                                id = model.id.toString(),
                                                type = 2,
                                                classifyImage = R.mipmap.wallpaper_static_beauty
                                            )
                                        )
                                    }
                                    if (::mRecommendAdWallAdapter.isInitialized) mRecommendAdWallAdapter.setData(wallpapers, isLoadMore)
                                }
                            }
                        }

                    }
                } else {
                    // On a non-200 code, a toast shows the server message or, if there is none, a
                    // generic failure text.
                    if (!TextUtils.isEmpty(response.msg)) {
                        ToastUtils.showLong(response.msg)
                    } else {
                        ToastUtils.showLong("网络请求失败~")
                    }
                }
            }.onFailure {
                // On failure both animations are finished on the main thread before the toast is
                // shown.
                withContext(Dispatchers.Main) {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    ToastUtils.showLong("网络请求失败~")
                }
            }
        }
    }

    /**
     * A refresh always starts over at page 1 of the current category.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        requestWallpapers(false)
        this.refreshLayout = refreshLayout
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so from page 1 a load-more fetches page 2.
        pageNo++
        requestWallpapers(true)
        this.refreshLayout = refreshLayout
    }

    companion object {
        /**
         * 创建实例，并通过参数传入类型
         */
        fun newInstance(videoTypeBoard: Int): BeautifulWallpaperFragment {
            // Stores the argument under "TYPE_KEY", the same key that initView reads with a
            // default of -1.
            return BeautifulWallpaperFragment().apply {
                val bundle = Bundle()
                bundle.putInt("TYPE_KEY", videoTypeBoard)
                arguments = bundle
            }
        }
    }

    /**
     * No LiveData observers are registered; all results arrive through the coroutines above.
     */
    override fun initDataObserver() {

    }
}
