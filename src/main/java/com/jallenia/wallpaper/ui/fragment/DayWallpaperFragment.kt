/*
 * Shows a wallpaper browsing page: a three-item title grid picks a section, a tab strip lists that
 * section's categories, and a pull-to-refresh grid shows one page of wallpapers for the selected
 * category. Choosing a title sets classId and calls loadTypes. loadTypes fetches the categories,
 * rebuilds the tabs, takes the first tab's id as currentTabId and calls requestData. requestData
 * sends currentTabId and pageNo to the video list endpoint when classId is 1, or to the image
 * endpoint otherwise, then converts the records to BaseWallpaperModel for DayWallpaperAdapter.
 * Refresh, load-more and tab selection change pageNo or currentTabId and call requestData again,
 * and tapping an item opens a video or image previewer over the adapter's whole data list.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.bean.VideoTypeItemBean
import com.jallenia.wallpaper.databinding.FragmentDayWallpaperBinding
import com.jallenia.wallpaper.decoration.GridAverageSpaceItemDecoration
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.BeautifulHotHeadModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.model.WallpaperBeautifulListModel
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.DayTitleAdapter
import com.jallenia.wallpaper.ui.adapter.DayTitleBean
import com.jallenia.wallpaper.ui.adapter.DayWallpaperAdapter
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.config.AppConfig
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import unnamed.LogUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ralterix.android.tools.common.clickDelay
import com.jallenia.wallpaper.util.DensityUtils
import org.koin.core.component.inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is itself the refresh and load-more listener that initClickEvent registers on
 * binding.refreshLayout.
 */
class DayWallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentDayWallpaperBinding>(),
    OnRefreshListener, OnLoadMoreListener,
    KoinComponent {

    /**
     * Injected through Koin and used only to add the appClient parameter to image category
     * requests.
     */
    private val appConfig: AppConfig by inject()
    /**
     * Created in initRecycler, which initView calls; requestData and the item click listener both
     * use it.
     */
    private lateinit var mRecommendAdWallAdapter: DayWallpaperAdapter
    /**
     * Reusable buffer that is refilled with only the latest page's records before each setData
     * call.
     */
    private var items: MutableList<BaseWallpaperModel> = mutableListOf()
    /**
     * Active section: 1 selects the video endpoints and previewer, any other value the image ones.
     * It starts at 2, the same id lazyLoadData loads.
     */
    private var classId = 2

    /**
     * Categories behind the current tabs, kept in the same order as the tabs that loadTypes
     * builds.
     */
    private var titleList: ArrayList<VideoTypeItemBean> = arrayListOf()
    private val titleAdapter = DayTitleAdapter()

    /**
     * One-based page number. It is reset to 1 by refresh, a title tap and tab selection, and
     * raised by load-more.
     */
    private var pageNo = 1
    /**
     * Category id sent as the "classId" request parameter. The section field classId is never sent
     * under that name.
     */
    private var currentTabId = 0
    /**
     * Read from TYPE_KEY in initView, with -1 when absent.
     */
    private var type = -1

    /**
     * Publicly readable, but set only by the refresh and load-more callbacks.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    companion object {
        /**
         * Stores type under TYPE_KEY, where initView reads it back.
         */
        fun newInstance(type: Int): DayWallpaperFragment {
            val fragment = DayWallpaperFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_day_wallpaper

    override fun initView() {
        if (arguments != null) {
            // requireArguments would throw without arguments, hence the null check.
            type = requireArguments().getInt("TYPE_KEY", -1)
        }
        binding.wallpaperList.apply {
            // Three columns hold the three titles defined below.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = titleAdapter
            addItemDecoration(GridAverageSpaceItemDecoration(DensityUtils.dp2px(95f), 3))
        }
        // Title ids are the section values: 1 selects the video endpoints, while 2 and 3 both use
        // the image endpoints and differ only in the category id that loadTypes sends.
        val titles = arrayListOf(
            DayTitleBean(2, "静态壁纸"),
            DayTitleBean(1, "动态壁纸"),
            DayTitleBean(3, "朋友圈背景")
        )
        titleAdapter.setList(titles)
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            onTitleClick(titles, adapter, view, position)
        }
        initClickEvent()
        initRecycler()
    }

    private fun onTitleClick(
        titleList: java.util.ArrayList<DayTitleBean>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Marks the tapped title and redraws the whole title list so the old highlight goes away.
        titleAdapter.setSelectedPosition(i)
        titleAdapter.notifyDataSetChanged()
        pageNo = 1
        // The new section must be stored before loadTypes, because the data request that loadTypes
        // triggers reads classId to pick its endpoint.
        classId = titleList[i].id
        loadTypes(classId)
    }

    override fun lazyLoadData() {
        loadData(2)
    }

    private fun loadData(id: Int) {
        loadTypes(id)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, and requestData reads pageNo inside its coroutine,
        // so the incremented value is what gets sent.
        pageNo++
        requestData(true)
        // Stored so that requestData can stop this layout's animation. The finish calls use ?., so
        // they do nothing while no gesture has stored a layout yet, as with requests started by
        // loadTypes.
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        requestData(false)
        this.refreshLayout = refreshLayout
    }


    private fun initClickEvent() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)

        binding.search.clickDelay {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                pageNo = 1
                // When tab is null, pageNo is still reset but currentTabId stays as it was and no
                // request is made.
                tab?.id?.let {
                    currentTabId = it
                    requestData(false)
                }
                // Scrolls the grid back to the top 500 ms later, whether or not the response has
                // arrived by then.
                binding.tabLayout.postDelayed({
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
     * true shows the placeholder and picks the empty-data or no-network image and text from
     * NetworkUtils.isConnected() at call time. false hides it. Visibility is written only when it
     * differs.
     */
    private fun nullDataView(view: Boolean) {
        if (view) {
            if (binding.placeholderView.visibility != View.VISIBLE)
                binding.placeholderView.visibility = View.VISIBLE
            if (NetworkUtils.isConnected()) {
                binding.placeholderView.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.ic_null_data)
                binding.placeholderView.findViewById<TextView>(R.id.tv_null_data).text = binding.placeholderView.context.getText(R.string.null_data_txt)
            } else {
                binding.placeholderView.findViewById<TextView>(R.id.tv_null_data).text = binding.placeholderView.context.getText(R.string.null_data_network)
                binding.placeholderView.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (binding.placeholderView.visibility != View.GONE)
                binding.placeholderView.visibility = View.GONE
        }
    }

    private fun requestData(isLoadMore: Boolean) {
        // classId is copied before the coroutine starts so that the endpoint choice and the later
        // cast agree even if a title tap changes classId in between. currentTabId and pageNo are
        // read only when the coroutine runs.
        val requestClassId = classId
        launch(Dispatchers.IO) {
            runCatching {
                val parames = HashMap<String, String>().apply {
                    put("classId", "$currentTabId")
                    put("pageNo", "$pageNo")
                }
                if (requestClassId == 1) {
                    // Only the video request sends a pageSize of 20; the image request sends none.
                    parames["pageSize"] = "20"
                    ApiClient.getApiService().getVideoList(parames)
                } else {
                    ApiClient.getApiService().getBeautifulHotHead(parames)
                }
            }.onSuccess { response ->
                if (response.code == "200") {
                    // Reached only when code is the string "200". Both finish calls run whatever
                    // gesture started the request.
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    // This block still runs on the IO dispatcher, so view and adapter work is
                    // moved to the main thread here.
                    launch(Dispatchers.Main) {
                        if (requestClassId == 1) {
                            // The cast must match the endpoint chosen above by the same classId
                            // check, so both use the value read when the request was made.
                            val mVideoBean = response.data as VideoBean
                            // The placeholder is updated only for first-page loads. An empty page
                            // skips setData, so a load-more that returns nothing leaves both the
                            // list and the placeholder unchanged.
                            if (!isLoadMore)
                                nullDataView(mVideoBean.records.isEmpty())
                            if (mVideoBean.records.isNotEmpty()) {
                                // Whether this page is appended to or replaces what the adapter
                                // shows depends on how setData treats isLoadMore.
                                items.clear()
                                mVideoBean.records.forEach {
                                    // Video records become type 1 items with coverUrl as url and
                                    // collectNum converted with toInt(). Image records below
                                    // become type 2 items with urls as url.
                                    items.add(
                                        BaseWallpaperModel(
                                            url = it.coverUrl,
                                            name = it.name,
                                            classifyImage = R.mipmap.wallpaper_static_beauty,
                                            type = 1,
                                            videoUrl = it.videoUrl,
                                            id = it.id.toString(),
                                            collectNum = it.collectNum.toInt()
                                        )
                                    )
                                }
                                mRecommendAdWallAdapter.setData(items, isLoadMore)
                            }
                        } else {
                            // Image section: same flow as the video branch, with a different
                            // record mapping.
                            val mBeautifulModel = response.data as BeautifulHotHeadModel
                            if (!isLoadMore)
                                nullDataView(mBeautifulModel.records.isEmpty())
                            if (mBeautifulModel.records.isNotEmpty()) {
                                items.clear()
                                mBeautifulModel.records.forEach {
                                    items.add(
                                        BaseWallpaperModel(
                                            url = it.urls,
                                            name = it.name,
                                            classifyImage = R.mipmap.wallpaper_static_beauty,
                                            type = 2,
                                            id = it.id.toString(),
                                            collectNum = it.collectNum
                                        )
                                    )
                                }
                                mRecommendAdWallAdapter.setData(items, isLoadMore)
                            }
                        }
                    }
                } else {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    // A non-empty server message is shown; a null or empty one falls back to a
                    // fixed failure text.
                    if (response.msg?.isNotEmpty() == true) {
                        ToastUtils.showLong(response.msg)
                    } else {
                        ToastUtils.showLong("网络请求失败~")
                    }
                }
            }.onFailure {
                // Any exception from building or sending the request lands here. The animation is
                // stopped and a failure toast shown on the main thread.
                withContext(Dispatchers.Main) {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    ToastUtils.showLong("网络请求失败~")
                }
            }
        }
    }

    /**
     * For id 1, requests video categories with no parameters. Any other id requests image
     * categories with appClient and a category id of 114 for id 2, or 64 otherwise, so id 3 sends
     * 64.
     */
    private fun loadTypes(id: Int) {
        launch(Dispatchers.IO) {
            runCatching {
                if (id == 1) {
                    val parames = HashMap<String, String>()
                    ApiClient.getApiService().getVideoClassList(parames)
                } else {
                    val parames = HashMap<String, String>().apply {
                        put("appClient", appConfig.getAppClient())
                        put("classId", "${if (id == 2) 114 else 64}")
                    }
                    ApiClient.getApiService().getBeautifulCategories(parames)
                }
            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    if (response.code == "200") {
                        if (titleList.isNotEmpty()) {
                            titleList.clear()
                        }
                        if (id == 1) {
                            val videoTypeBean = response.data as VideoTypeBean
                            // Video categories are taken as returned, so titleList now refers to
                            // the response's own records list.
                            titleList = videoTypeBean.records
                        } else {
                            val wallpaperBeautifulListModel = response.data as WallpaperBeautifulListModel
                            for (itemData in wallpaperBeautifulListModel.records) {
                                // Image categories named "热门" are skipped. Every other record
                                // becomes a VideoTypeItemBean that carries only its id and name.
                                if (itemData.name != "热门") {
                                    titleList.add(VideoTypeItemBean("",itemData.id,itemData.name,""))
                                }
                            }
                        }
                        // Tabs are rebuilt from scratch. Each keeps its category id in Tab.id,
                        // which onTabSelected reads, and its bean in tag.
                        binding.tabLayout.removeAllTabs()
                        for (bean in titleList) {
                            binding.tabLayout.newTab().setText(bean.name).let {
                                it.id = bean.id
                                it.tag = bean
                                binding.tabLayout.addTab(it)
                            }
                        }
                        // The first category's data is requested directly. With no categories,
                        // currentTabId keeps its old value and no request is made.
                        if (titleList.isNotEmpty()) {
                            currentTabId = titleList[0].id
                            requestData(false)
                        }
                        val tabAt = binding.tabLayout.getTabAt(0)
                        LogUtil.d("当前选中的tab", "选中的Tab为${tabAt?.text}")
                        // Tab 0 is selected now and again from a runnable posted to the main
                        // looper. The posted call does nothing when the strip is empty.
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0), true)
                        binding.tabLayout.post {
                            binding.tabLayout.getTabAt(0)?.select()
                        }
                    } else {
                        if (response.msg?.isNotEmpty() == true) {
                            ToastUtils.showLong(response.msg)
                        } else {
                            ToastUtils.showLong("请求服务失败！" + response.code)
                        }
                    }
                }
            }.onFailure {
                // A failed category request only shows a toast; the tabs and list keep their
                // previous contents.
                withContext(Dispatchers.Main) {
                    ToastUtils.showLong("网络请求失败！")
                }
            }
        }
    }

    private fun initRecycler() {
        mRecommendAdWallAdapter = DayWallpaperAdapter(requireActivity())
        mRecommendAdWallAdapter.attachRecyclerView(binding.rcvRecommend)
        // Each tap builds the previewer's input from the adapter's full data list, not only from
        // the tapped item.
        mRecommendAdWallAdapter.setListener { item, position ->
            val targetData = mRecommendAdWallAdapter.data
            if (targetData.isEmpty()) return@setListener
            // An empty first id only shows a toast and does not stop the code below.
            if (TextUtils.isEmpty(targetData[0].id)) {
                ToastUtils.showLong("网络请求中~")
            }
            // The previewer is chosen by classId at tap time, not by the type stored on each item.
            if (classId == 1) {
                // Three parallel arrays share the adapter data's indices.
                val videoUrl = Array(targetData.size) { targetData[it].videoUrl }
                val previewUrls = Array(targetData.size) { targetData[it].url }
                val ids = Array(targetData.size) { targetData[it].id }
                // 取最后一个 id 相同的条目位置，没有则为 0
                var currentPosition = 0
                // With duplicate ids the later index wins, and an unmatched id leaves 0. For ids
                // [a, b, a] and a tap on an item with id a, the viewer starts at 2.
                targetData.forEachIndexed { index, model ->
                    if (item.id == model.id) {
                        currentPosition = index
                    }
                }
                VideoBrowseActivity.startActivity(requireActivity() as AppCompatActivity, videoUrl, previewUrls, ids, currentPosition)
            } else {
                // Each item's string id is turned back into an Int with toInt(), and the tapped
                // adapter position is passed as the start index.
                val targetImage = mutableListOf<PreviewImageModel>()
                targetData.forEach { bean ->
                    targetImage.add(PreviewImageModel(bean.id.toInt(), bean.type, bean.url))
                }
                CommonUtil.toImageViewPreviewActivity(requireActivity(), ArrayList(targetImage), true, position, 2, false)
            }
        }
    }

    /**
     * Nothing is observed here; results arrive only through the coroutines in requestData and
     * loadTypes.
     */
    override fun initDataObserver() {
    }
}
