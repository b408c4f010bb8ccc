/*
 * Shows a two-level browser. Five fixed header buttons each pick one of five lists of sub-tabs,
 * and a paged three-column grid loads for the selected sub-tab. The data moves in a chain: showTab
 * highlights a header, stores tabType and calls refreshTabs to rebuild the TabLayout. Selecting a
 * tab sets classId, resets pageNo and calls getData, which calls one ApiClient list method chosen
 * by tabType and passes the records to the adapter. Pull-to-refresh and load-more reuse getData
 * with the same classId. The shared counter requestSeq lets only the newest request update the
 * screen.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperClassifyTabBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.FreewallpaperClassifyAdAdapter
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.toColor

/**
 * The fragment is its own refresh and load-more listener. The first visible load goes through
 * lazyLoadData, which calls showTab with the stored tabType.
 */
class FreewallpaperClassifyTabFragment : BaseLazyFragment<BaseViewModel<*>, FragmentFreewallpaperClassifyTabBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Each TabItem id is later stored as a tab tag and sent as classId, or as rankingType for the
     * ranking list. classTabs and rankTabs are filled at once in initTabData. The other three
     * lists are filled only when their network calls return.
     */
    private val classTabs = ArrayList<TabItem>()
    private val rankTabs = ArrayList<TabItem>()
    private val categoryTabs = ArrayList<TabItem>()
    private val styleTabs = ArrayList<TabItem>()
    private val memeTabs = ArrayList<TabItem>()

    /**
     * Ranges over 0..4. It picks the highlighted header, the tab list, the request in getData and
     * the click behaviour. It starts at 0, so the first header is shown on first load.
     */
    private var tabType = 0
    /**
     * Parsed from the selected tab's tag. It is kept so that refresh and load-more query the same
     * sub-category.
     */
    private var classId = 0
    /**
     * Page 1 means a fresh load that replaces the grid. Any higher page appends to it.
     */
    private var pageNo = 1
    /**
     * getData raises this counter once per request and remembers its own value. A response is
     * applied only if the counter has not moved since. Example: tab A sends seq 1, then tab B
     * sends seq 2. A's late reply sees 1 != 2 and is dropped.
     */
    private var requestSeq = 0
    private var adapter: FreewallpaperClassifyAdAdapter? = null
    companion object {
        fun newInstance(): FreewallpaperClassifyTabFragment {
            val fragment = FreewallpaperClassifyTabFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_freewallpaper_classify_tab
    }

    override fun initView() {
        initTabData()
        // Expects the TabLayout's first child to be the LinearLayout holding the tab views.
        // Dividers are drawn between tabs only, not at the ends.
        val tabLayoutContainer : LinearLayout = binding.classifyTab.getChildAt(0) as LinearLayout
        tabLayoutContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        tabLayoutContainer.dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_freewallpaper_classify_tab)


        adapter = FreewallpaperClassifyAdAdapter(requireActivity())
        // With three spans, a row holds either three ordinary cells or one full-width item. If the
        // adapter is null, every position takes one span.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // view type 1 spans the whole row
                return when (adapter?.getItemViewType(position)) {
                    1 -> 3
                    else -> 1
                }
            }
        }
        binding.classifyRv.apply {
            this.layoutManager = layoutManager
            this.adapter = this@FreewallpaperClassifyTabFragment.adapter
        }
        // position indexes the adapter's whole data list. Each branch builds its arrays from that
        // full list so the opened browser can page from the clicked item. The cast requires the
        // host activity to be a BaseActivity.
        adapter?.setOnItemClickListener { item, position ->
            val dataList = adapter?.getData() ?: ArrayList()
            when (tabType) {
                0 -> {
                    val previewImageList = ArrayList<PreviewImageModel>()
                    dataList.forEach { previewImageList.add(PreviewImageModel(it.id, type = 2, url = it.url)) }
                    CommonUtil.toImageViewPreviewActivity(context as BaseActivity<*, *>, previewImageList, position = position, type = 2, isAd = false) }
                1 -> {
                    // On the ranking tab, records with wallpaperType 1 open the image preview. Any
                    // other value opens the video browser. It gets parallel arrays of video URLs,
                    // snapshot URLs and ids that share one index per record.
                    if (item.wallpaperType == 1) {
                        val previewImageList = ArrayList<PreviewImageModel>()
                        dataList.forEach { previewImageList.add(PreviewImageModel(it.id, type = 2, url = it.url)) }
                        CommonUtil.toImageViewPreviewActivity(context as BaseActivity<*, *>, previewImageList, position = position, type = 2, isAd = false) }else {
                        val videoUrlList = dataList.map { it.videoUrl }.toTypedArray()
                        val snapUrlList = dataList.map { it.url }.toTypedArray()
                        val idList = dataList.map { it.id.toString() }.toTypedArray()
                        VideoBrowseActivity.startActivity(
                            context as BaseActivity<*, *>,
                            videoUrlList,
                            snapUrlList,
                            idList,
                            position
                        )
                    }
                }

                2 -> {
                    // Groups open a preview for the clicked group alone, identified by its name
                    // and id, with no list of siblings.
                    CommonUtil.toGroupsImageViewPreviewActivity(requireActivity(), item.name, item.id.toString()) }

                3 -> {
                    val urlList = dataList.map { it.url }.toTypedArray()
                    val idList = dataList.map { it.id.toString() }.toTypedArray()
                    // Avatars and emoticons use the same browser. They differ only in the fourth
                    // argument, 4 here and 5 below.
                    HeadImageBrowseActivity.startActivity(context as BaseActivity<*, *>, urlList, idList, position, 4,false)
                }

                4 -> {
                    val urlList = dataList.map { it.url }.toTypedArray()
                    val idList = dataList.map { it.id.toString() }.toTypedArray()
                    HeadImageBrowseActivity.startActivity(context as BaseActivity<*, *>, urlList, idList, position, 5,false)
                }
            }
        }
        binding.smartRefresh.setOnRefreshListener(this)
        binding.smartRefresh.setOnLoadMoreListener(this)
        // Each header tap passes through clickDelay before switching the header with showTab.
        binding.clTab1.clickDelay { showTab(0) }
        binding.clTab2.clickDelay { showTab(1) }
        binding.clTab3.clickDelay { showTab(2) }
        binding.clTab4.clickDelay { showTab(3) }
        binding.clTab5.clickDelay { showTab(4) }
        binding.classifyTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                // The tag is the TabItem id string set in refreshTabs. The server-filled lists
                // build it from an id via toString, so it parses as an Int. pageNo is reset so the
                // response replaces the grid. The scroll to the top runs half a second later and
                // does not wait for the response.
                classId = (tab.tag as String).toInt()
                pageNo = 1
                getData()
                binding.classifyTab.postDelayed({ binding.classifyRv.scrollToPosition(0) }, 500)
            }

            // Reselecting a tab does not reload. A fresh fetch of the current tab comes from
            // pull-to-refresh.
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * Rebuilds the header and tabs with the stored tabType, which is 0 on the first call.
     */
    override fun lazyLoadData() {
        showTab(tabType)
    }

    /**
     * Results are handled inside getData's callbacks rather than through observers.
     */
    override fun initDataObserver() {}

    /**
     * All five headers are first reset to the neutral colour, then the chosen one gets its own
     * colour and background. A type outside 0..4 leaves every header neutral and gives refreshTabs
     * an empty list. tabType is stored before refreshTabs so the getData that follows tab
     * selection uses the new type.
     */
    private fun showTab(type: Int) {
        binding.ivTabBg1.visibility = View.INVISIBLE
        binding.tvTabTitle1.setTextColor("#121212".toColor())
        binding.ivTabBg2.visibility = View.INVISIBLE
        binding.tvTabTitle2.setTextColor("#121212".toColor())
        binding.ivTabBg3.visibility = View.INVISIBLE
        binding.tvTabTitle3.setTextColor("#121212".toColor())
        binding.ivTabBg4.visibility = View.INVISIBLE
        binding.tvTabTitle4.setTextColor("#121212".toColor())
        binding.ivTabBg5.visibility = View.INVISIBLE
        binding.tvTabTitle5.setTextColor("#121212".toColor())
        when (type) {
            0 -> {
                binding.ivTabBg1.visibility = View.VISIBLE
                binding.tvTabTitle1.setTextColor("#FFB015".toColor())
            }

            1 -> {
                binding.ivTabBg2.visibility = View.VISIBLE
                binding.tvTabTitle2.setTextColor("#689EF7".toColor())
            }

            2 -> {
                binding.ivTabBg3.visibility = View.VISIBLE
                binding.tvTabTitle3.setTextColor("#FF82B1".toColor())
            }

            3 -> {
                binding.ivTabBg4.visibility = View.VISIBLE
                binding.tvTabTitle4.setTextColor("#DBA2FF".toColor())
            }

            4 -> {
                binding.ivTabBg5.visibility = View.VISIBLE
                binding.tvTabTitle5.setTextColor("#36EC8F".toColor())
            }
        }
        tabType = type
        refreshTabs(type)
    }

    /**
     * The three category requests run at the same time and each appends on the main thread only
     * when the code is "200". A failed call is caught by runCatching and leaves its list empty. If
     * a header is shown before its list has arrived, refreshTabs builds whatever the list holds at
     * that moment.
     */
    private fun initTabData() {
        classTabs.add(TabItem("4", "动漫"))
        classTabs.add(TabItem("5", "风景"))
        classTabs.add(TabItem("3", "明星"))
        classTabs.add(TabItem("9", "影视"))
        classTabs.add(TabItem("7", "宠物"))
        classTabs.add(TabItem("6", "汽车体育"))
        classTabs.add(TabItem("16", "可爱"))
        classTabs.add(TabItem("8", "美女"))
        classTabs.add(TabItem("10", "游戏"))
        classTabs.add(TabItem("17", "情侣"))
        classTabs.add(TabItem("2", "潮图"))
        classTabs.add(TabItem("18", "古风"))
        classTabs.add(TabItem("19", "标志"))
        classTabs.add(TabItem("20", "非主流"))
        classTabs.add(TabItem("21", "搞笑"))
        classTabs.add(TabItem("22", "节日"))
        classTabs.add(TabItem("24", "生活"))
        classTabs.add(TabItem("25", "植物"))
        rankTabs.add(TabItem("1", "新图榜"))
        rankTabs.add(TabItem("2", "热图榜"))
        rankTabs.add(TabItem("3", "飙升榜"))
        rankTabs.add(TabItem("4", "精选榜"))
        rankTabs.add(TabItem("5", "特色榜"))

        launch(Dispatchers.IO) {
            val result = runCatching { ApiClient.getApiService().getGroupClassList(hashMapOf()) }
            result.onSuccess { response ->
                launch(Dispatchers.Main) {
                    if (response.code == "200") {
                        response.data.records.forEach { categoryTabs.add(TabItem(it.id.toString(), it.name)) }
                    }
                }
            }
        }

        launch(Dispatchers.IO) {
            val result = runCatching { ApiClient.getApiService().getAvatarClassList(hashMapOf()) }
            result.onSuccess { response ->
                launch(Dispatchers.Main) {
                    if (response.code == "200") {
                        response.data.records.forEach { styleTabs.add(TabItem(it.id.toString(), it.name)) }
                    }
                }
            }
        }

        launch(Dispatchers.IO) {
            val result = runCatching { ApiClient.getApiService().getEmotClassList(hashMapOf()) }
            result.onSuccess { response ->
                launch(Dispatchers.Main) {
                    if (response.code == "200") {
                        response.data.records.forEach { memeTabs.add(TabItem(it.id.toString(), it.name)) }
                    }
                }
            }
        }
    }

    /**
     * Old tabs are removed before the new list is added. Selection is what loads data, through
     * onTabSelected. The posted select of the first tab runs after the new tabs are in place.
     */
    private fun refreshTabs(type: Int) {
        binding.classifyTab.removeAllTabs()
        val tabList = when (type) {
            0 -> classTabs
            1 -> rankTabs
            2 -> categoryTabs
            3 -> styleTabs
            4 -> memeTabs
            else -> emptyList()
        }
        tabList.forEach {
            val tab = binding.classifyTab.newTab()
            tab.text = it.name
            tab.tag = it.id
            binding.classifyTab.addTab(tab)
        }
        binding.classifyTab.post { binding.classifyTab.getTabAt(0)?.select() }
    }

    /**
     * loadMore comes from pageNo before the request: page 1 gives false and replaces, page 2 or
     * more gives true and appends. seq and tabType are captured before switching threads so the
     * reply is matched to the request that made it. Example: onLoadMore moves pageNo from 1 to 2,
     * so loadMore is true, 20 more records are asked for and updateData appends them.
     */
    private fun getData() {
        val loadMore = pageNo != 1
        val seq = ++requestSeq
        val requestTabType = tabType
        launch(Dispatchers.IO) {
            val result = runCatching {
                val map = hashMapOf<String, String>()
                map["pageNo"] = pageNo.toString()
                map["pageSize"] = "20"
                // the ranking tab is queried by ranking type, all others by class id
                when (requestTabType) {
                    1 -> {
                        map["rankingType"] = classId.toString()
                        ApiClient.getApiService().getRankingList(map)
                    }
                    2 -> {
                        map["classId"] = classId.toString()
                        ApiClient.getApiService().getGroupList(map)
                    }
                    3 -> {
                        map["classId"] = classId.toString()
                        ApiClient.getApiService().getAvatarList(map)
                    }
                    4 -> {
                        map["classId"] = classId.toString()
                        ApiClient.getApiService().getEmotList(map)
                    }
                    else -> {
                        map["classId"] = classId.toString()
                        ApiClient.getApiService().getWallpaperList(map)
                    }
                }
            }
            result.onSuccess { response ->
                launch(Dispatchers.Main) {
                    // Drops a reply once a newer getData has raised requestSeq, for example after
                    // a quick tab change.
                    if (seq != requestSeq) return@launch
                    if (response.code == "200") {
                        val records = response.data.records
                        // The tab type captured when the request was sent is passed. This tells
                        // the adapter which kind of records it holds.
                        adapter?.updateData(records, loadMore, requestTabType)
                        // An empty first page shows the placeholder. An empty later page leaves
                        // the current grid in place. Any records hide the placeholder.
                        if (records.isEmpty()) {
                            if (!loadMore) nullDataView(true)
                        }else nullDataView(false)
                    }else {
                        // Shows the server message if there is one, otherwise a fixed text. Only a
                        // failed first page swaps in the placeholder.
                        if (response.msg.orEmpty().length > 0) { ToastUtils.showLong(response.msg); if (!loadMore) { nullDataView(true) } } else { ToastUtils.showLong("网络请求失败~"); if (!loadMore) { nullDataView(true) } }
                    }
                }
                // Both indicators are closed whichever gesture started the request, so neither
                // keeps spinning.
                binding.smartRefresh.finishRefresh(true); binding.smartRefresh.finishLoadMore(true)
            }
            result.onFailure {
                // Same stale check as on success. A thrown call shows the fixed text and the
                // placeholder for a first page only.
                launch(Dispatchers.Main) { if (seq != requestSeq) return@launch; ToastUtils.showLong("网络请求失败~"); if (!loadMore) { nullDataView(true) } }
                binding.smartRefresh.finishRefresh(true); binding.smartRefresh.finishLoadMore(true)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNo is raised before fetching, so getData sees a page above 1 and appends.
        pageNo++
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the current tab and classId from page 1, replacing the grid.
        pageNo = 1
        getData()
    }

    /**
     * Swaps between grid and placeholder, changing visibility only when it differs. The image and
     * text depend on connectivity when this is called: an empty result while offline shows the
     * network-error art instead of the no-data art.
     */
    private fun nullDataView(show: Boolean) {
        val nullImageView = binding.layoutNullData.findViewById<ImageView>(R.id.null_data_image)
        val nullTxtView = binding.layoutNullData.findViewById<TextView>(R.id.tv_null_data)
        if (show) {
            if (binding.layoutNullData.visibility != View.VISIBLE) {
                binding.classifyRv.visibility = View.GONE
                binding.layoutNullData.visibility = View.VISIBLE
            }
            if (NetworkUtils.isConnected()) {
                nullImageView?.setImageResource(R.mipmap.ic_null_data)
                nullTxtView?.text = requireContext().getText(R.string.null_data_txt)
            }else {
                nullImageView?.setImageResource(R.mipmap.icon_error_network)
                nullTxtView?.text = requireContext().getText(R.string.null_data_network)
            }
        }else{
            if (binding.layoutNullData.visibility != View.GONE) {
                binding.classifyRv.visibility = View.VISIBLE
                binding.layoutNullData.visibility = View.GONE
            }
        }
    }
    /**
     * showTab queues a selection of tab 0 and this method queues tab index after it, so index runs
     * last. Example: selectTab(1, 2) shows the ranking header and then selects the third ranking
     * tab, "3". Any request from the first selection is dropped by requestSeq. An index with no
     * tab makes getTabAt return null, so the select is skipped.
     */
    fun selectTab(tabType: Int, index: Int) {
        showTab(tabType); binding.classifyTab.post { binding.classifyTab.getTabAt(index)?.select() }
    }
    /**
     * id is kept as a string because it is stored as the tab tag and parsed back in onTabSelected.
     */
    inner class TabItem(val id: String, val name: String)
}
