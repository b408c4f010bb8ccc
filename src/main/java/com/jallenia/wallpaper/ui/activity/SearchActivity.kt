/*
 * Search screen that shows saved search history and puts a single result fragment into a
 * ViewPager2 for the chosen content type. Started with a "query" extra, it hides the search
 * controls and shows results for that query at once. Otherwise it restores history from SpCache
 * and wires the SearchView, the history chips and the type tabs. Every submit, tab change or
 * history tap goes through showSearchResult, which swaps in a fresh fragment and adapter. New
 * queries are added to historySet and the whole set is stored again as JSON.
 */
package com.jallenia.wallpaper.ui.activity

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivitySearchBinding
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.model.TabItemModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import unnamed.ThemeState
import com.jallenia.wallpaper.util.DensityUtils
import com.didichuxing.doraemonkit.util.GsonUtils
import com.didichuxing.doraemonkit.util.KeyboardUtils
import unnamed.SpCache
import com.didichuxing.doraemonkit.util.BarUtils
import com.google.gson.reflect.TypeToken
import unnamed.LogUtil

class SearchActivity : BaseAdActivity<BaseViewModel<*>, ActivitySearchBinding>() {

    /**
     * Subclassing TypeToken keeps the Set<String> generic type at runtime, so readHistory can have
     * Gson build a string set from the stored JSON.
     */
    private class HistoryTypeToken : TypeToken<Set<String>>()

    /**
     * saveHistory and readHistory both use this key, so the history written on one visit is the
     * one read on the next.
     */
    private val historyKey = "MMKY_KEY_HISTORY"

    /**
     * The JvmName gives the generated getter a different JVM name, so it does not clash with the
     * private getStatusBarHeight() declared below. The height is looked up only once, on first
     * use.
     */
    @get:JvmName("lazyStatusBarHeight")
    private val statusBarHeight by lazy {
        BarUtils.getStatusBarHeight()
    }

    /**
     * In-memory copy of the stored history. Its add() returns false for a query that is already
     * present, and callers use that to skip adding a duplicate chip or saving again.
     */
    private val historySet = mutableSetOf<String>()

    private fun getStatusBarHeight(): Int = statusBarHeight

    /**
     * Tabs are added in this order in setupTabs, so the selected tab position indexes straight
     * into this list to get the type code. For example, position 1 gives type 1 and position 0
     * gives type 2.
     */
    private val mainTabs = listOf(
        TabItemModel("视频",2),
        TabItemModel("壁纸",1),
        TabItemModel("组图",3),
        TabItemModel("头像",4),
        TabItemModel("表情包",5)
    )

    /**
     * After a search this holds exactly one fragment, which ViewPager2Adapter serves at position
     * 0.
     */
    private var tabFragments: MutableList<Fragment>? = null
    private var pagerAdapter: ViewPager2Adapter? = null

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initDataObserver() {
    }
    private fun getBinding(): ActivitySearchBinding = binding
    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Removes every chip, empties the set and stores an empty set, so the next loadHistory finds
     * nothing to show.
     */
    private fun onHistoryClearClick(view: View) {
        getBinding().flexLayout.removeAllViews()
        historySet.clear()
        saveHistory(mutableSetOf())
    }
    /**
     * Same three steps as onHistoryClearClick, bound to the separate "delete" text that only the
     * immersive layout wires up.
     */
    private fun onHistoryDeleteClick(view: View) {
        getBinding().flexLayout.removeAllViews()
        historySet.clear()
        saveHistory(mutableSetOf())
    }

    /**
     * 初始化界面
     */
    override fun initView() {
        if (ThemeState.isImmersive()) {
            ImmersionBar.with(this)
                .statusBarView(R.id.ll_top)
                .titleBar(R.id.ll_top)
                .init()
        }

        // Clears the backgrounds of the SearchView's internal query plate and submit area so the
        // custom search box behind them shows through.
        getBinding().searchView.findViewById<View>(com.jallenia.ad.R.id.search_plate).setBackgroundColor(
            ContextCompat.getColor(
                this,
                com.jallenia.sign_utils.R.color.transparent
            )
        )
        getBinding().searchView.findViewById<View>(com.jallenia.ad.R.id.submit_area).setBackgroundColor(
            ContextCompat.getColor(
                this,
                com.jallenia.sign_utils.R.color.transparent
            )
        )

        // The style-one branch adds 15dp padding to the tab dividers and uses a 14sp search text.
        // The style-two branch uses 16sp text, a different hint color and a divider with no
        // padding.
        if(ThemeState.isStyleOne()){
            val tabStrip = getBinding().classifyTabs.getChildAt(0)
            val layout = tabStrip as LinearLayout
            layout.showDividers = (LinearLayout.SHOW_DIVIDER_MIDDLE)
            layout.dividerDrawable = (ContextCompat.getDrawable(this, R.drawable.divider_search_tab))
            layout.dividerPadding = (DensityUtils.dp2px(15f))

            val searchText = getBinding().searchView.findViewById<TextView>(com.jallenia.ad.R.id.search_src_text)
            searchText.textSize = 14f
            searchText.setTextColor(Color.parseColor("#000000"))
            searchText.setHintTextColor(Color.parseColor("#969696"))
        }else if(ThemeState.isStyleTwo()) {
            val searchText = getBinding().searchView.findViewById<TextView>(com.jallenia.ad.R.id.search_src_text)
            searchText.textSize = 16f
            searchText.setTextColor(Color.parseColor("#000000"))
            searchText.setHintTextColor(Color.parseColor("#BEC4D1"))

            val tabStrip = getBinding().classifyTabs.getChildAt(0)
            val layout = tabStrip as LinearLayout
            layout.showDividers = (LinearLayout.SHOW_DIVIDER_MIDDLE)
            layout.dividerDrawable = (ContextCompat.getDrawable(this, R.drawable.divider_tab))
        }
        // 设置返回按钮点击事件
        val backButton = getBinding().topLayout.findViewById<ImageView>(R.id.iv_back)
        backButton.setOnClickListener { onBackClick(it) }

        // 获取状态栏高度并动态设置顶部布局的上外边距
        if (ThemeState.isTopMarginEnabled()) {
            val topViewLayoutParams = getBinding().topLayout.layoutParams
            if (topViewLayoutParams is ConstraintLayout.LayoutParams) {
                // Pushes the top bar below the status bar. For example, a 72px status bar and
                // dp2px(10) = 30px give a 102px top margin.
                topViewLayoutParams.topMargin = getStatusBarHeight() + DensityUtils.dp2px(10)
                getBinding().topLayout.layoutParams = topViewLayoutParams

                val layoutParams = getBinding().mainTopView.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // Makes the header 100dp plus a third of the status bar height. For example,
                    // 72px adds 24px.
                    layoutParams.height = DensityUtils.dp2px(100) + getStatusBarHeight() / 3
                }
            }
        }

        // With a "query" extra the screen only shows results. The search box, the title prompt and
        // the tabs are hidden, and the close button finishes the activity.
        val query = intent.getStringExtra("query")
        if(query != null && query.length >= 0){
            getBinding().historyGroup.visibility = View.GONE
            getBinding().searchResultGroup.visibility = View.VISIBLE

            getBinding().searchView.setQuery(query, true)

            getBinding().backButton.visibility = View.VISIBLE
            getBinding().backButton.setOnClickListener { onCloseClick(it) }
            getBinding().titleText.visibility = View.VISIBLE
            getBinding().titleText.text = query
            getBinding().searchTitleText.visibility = View.GONE
            getBinding().searchLayout.visibility = View.GONE
            getBinding().searchView.visibility = View.GONE
            getBinding().classifyTabs.visibility = View.GONE
            val layoutParams = getBinding().classifyTabs.layoutParams
            // Setting the height to 1 collapses the hidden TabLayout in the layout as well as
            // hiding it.
            layoutParams.height = 1
            getBinding().classifyTabs.layoutParams = layoutParams

            // Chooses between type 2 and type 1 from the "isVideo" flag. These are the codes of
            // the first two entries in mainTabs.
            if(intent.getBooleanExtra("isVideo",false)) {
                showSearchResult("2", query)
            }else {
                showSearchResult("1", query)
            }
        }else{
            // 设置清空历史记录点击事件
            getBinding().deleteIcon.setOnClickListener { onHistoryClearClick(it) }
            if (ThemeState.isImmersive()) {
                // 设置清空历史记录点击事件
                val deleteView = findViewById<TextView>(R.id.delete)
                deleteView?.setOnClickListener { onHistoryDeleteClick(it) }
            }
            getBinding().searchTitleText.setOnClickListener { onSearchIconClick(it) }

            // 设置搜索监听
            getBinding().searchView.setOnQueryTextListener(object :
                androidx.appcompat.widget.SearchView.OnQueryTextListener {
                // An empty submission falls back to the SearchView's hint as the query. Either
                // way, the history group is hidden, the keyboard is closed and results load for
                // the selected tab's type.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    getBinding().historyGroup.visibility = View.GONE
                    getBinding().searchResultGroup.visibility = View.VISIBLE
                    KeyboardUtils.hideSoftInput(this@SearchActivity)
                    if (query != null && query.isNotEmpty()) {
                        // New chips go in at index 0, so the newest query shows first. A repeated
                        // query keeps its existing chip and its saved entry.
                        if (historySet.add(getBinding().searchView.query.toString())) {
                            getBinding().flexLayout.addView(
                                buildHistoryView(getBinding().searchView.query.toString()), 0
                            )
                            saveHistory(historySet)
                        }
                        showSearchResult(
                            mainTabs[getBinding().classifyTabs.selectedTabPosition].type.toString(),
                            query
                        )
                    } else {
                        if (historySet.add(getBinding().searchView.queryHint.toString())) {
                            getBinding().flexLayout.addView(
                                buildHistoryView(getBinding().searchView.queryHint.toString()),
                                0
                            )
                            saveHistory(historySet)
                        }
                        showSearchResult(
                            mainTabs[getBinding().classifyTabs.selectedTabPosition].type.toString(),
                            getBinding().searchView.queryHint.toString()
                        )
                    }
                    // Returning true tells the SearchView the submit was handled here, so it takes
                    // no default action.
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return true
                }
            })
            // History is restored before the tabs and keyboard listener are set up. Nothing is
            // searched until the user submits, picks a tab or taps a chip.
            loadHistory()
            setupTabs()

            regeKeyListener(binding.root)
        }
    }

    /**
     * Clears the list, or creates it, and leaves it holding one SearchResultFragment for type and
     * query. A new adapter is assigned every time, because reusing the old FragmentStateAdapter
     * would keep showing the fragment it already created for position 0. type must be a numeric
     * string, since it is parsed with toInt.
     */
    private fun showSearchResult(type: String, query: String){
        if(tabFragments != null && tabFragments!!.size > 0){
            tabFragments!!.clear()
        }else{
            tabFragments = mutableListOf<Fragment>()
        }
        tabFragments?.add(SearchResultFragment.newInstance(type.toInt(),query))

        pagerAdapter = ViewPager2Adapter()
        getBinding().videoPager.adapter = pagerAdapter
    }

    private fun setupTabs() {
        for (tab in mainTabs) {
            getBinding().classifyTabs.addTab(getBinding().classifyTabs.newTab().setText(tab.title))
        }

        // 设置搜索框点击监听器
        getBinding().searchView.setOnClickListener {
            // Tapping anywhere on the collapsed SearchView opens it for typing, not just tapping
            // its icon.
            expandSearchView(it)
        }

        // The listener is registered only after the tabs are added, so TabLayout's automatic
        // selection of the first tab does not start a search. Later tab changes rerun the current
        // query, or the hint when the query is empty, with the new tab's type.
        getBinding().classifyTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (getBinding().searchView.query != null && getBinding().searchView.query.isNotEmpty()) {
                    if (historySet.add(getBinding().searchView.query.toString())) {
                        getBinding().flexLayout.addView(
                            buildHistoryView(getBinding().searchView.query.toString()),
                            0
                        )
                        saveHistory(historySet)
                    }
                    showSearchResult(
                        mainTabs[getBinding().classifyTabs.selectedTabPosition].type.toString(),
                        getBinding().searchView.query.toString()
                    )
                } else {
                    if (historySet.add(getBinding().searchView.queryHint.toString())) {
                        getBinding().flexLayout.addView(
                            buildHistoryView(getBinding().searchView.queryHint.toString()),
                            0
                        )
                        saveHistory(historySet)
                    }
                    showSearchResult(
                        mainTabs[getBinding().classifyTabs.selectedTabPosition].type.toString(),
                        getBinding().searchView.queryHint.toString()
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 展开搜索框
     */
    private fun expandSearchView(view: View) {
        getBinding().searchView.isIconified = false
    }

    private fun onSearchIconClick(view: View) {
        // setQuery with submit = true goes through onQueryTextSubmit. An empty box therefore
        // submits the hint, and a filled box submits its text again.
        if (getBinding().searchView.query.isEmpty()) {
            getBinding().searchView.setQuery(getBinding().searchView.queryHint, true)
        } else {
            getBinding().searchView.setQuery(getBinding().searchView.query, true)
        }
    }

    /**
     * 保存历史记录
     */
    private fun saveHistory(history: MutableSet<String>) {
        // The set is stored as JSON under historyKey. It is then read straight back for the debug
        // log.
        SpCache.put(historyKey, GsonUtils.toJson(history))
        LogUtil.d("saveHistory: ${readHistory()}")
    }

    /**
     * 加载历史记录
     */
    private fun loadHistory() {
        val history = readHistory()
        // Chips are appended in the order the stored set returns them. Nothing changes when the
        // stored history is empty.
        if (history.size > 0) {
            historySet.clear()
            historySet.addAll(history)
            for (query in history) {
                getBinding().flexLayout.addView(buildHistoryView(query))
            }
        }
    }

    /**
     * 读取历史记录
     */
    private fun readHistory(): MutableSet<String> {
        // "null" is the default for a missing entry. It maps to a new empty set instead of being
        // parsed.
        val history = SpCache.get(historyKey, "null").toString()
        val historyList =
            if (history != "null") GsonUtils.fromJson<MutableSet<String>?>(
                history,
                HistoryTypeToken().type
            ) else mutableSetOf<String>()
        return historyList as MutableSet<String>
    }

    /**
     * 构建历史记录视图
     */
    private fun buildHistoryView(query: String): TextView {
        // The view is inflated with no parent, so its layout params are built here. Style one uses
        // dp-based margins on all sides. Other styles use 6 raw pixels on the top and left only.
        var historyView = LayoutInflater.from(this).inflate(R.layout.textview_history, null) as TextView
        var layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (ThemeState.isStyleOne()) {
            layoutParams.topMargin = DensityUtils.dp2px(6.5f)
            layoutParams.bottomMargin = DensityUtils.dp2px(6.5f)
            layoutParams.leftMargin = DensityUtils.dp2px(7f)
            layoutParams.rightMargin = DensityUtils.dp2px(7f)
        } else {
            layoutParams.topMargin = 6
            layoutParams.leftMargin = 6
        }
        historyView.layoutParams = layoutParams
        historyView.text = query
        // The listener captures this chip's query text, so each chip searches for its own text.
        historyView.setOnClickListener { onHistoryItemClick(query, it) }
        return historyView
    }

    /**
     * 历史记录点击事件
     */
    private fun onHistoryItemClick(history: String, view: View) {
        // Submitting through setQuery also runs onQueryTextSubmit, which loads results for the
        // selected tab.
        getBinding().searchView.setQuery(history, true)
        getBinding().historyGroup.visibility = View.GONE
        getBinding().searchResultGroup.visibility = View.VISIBLE
    }

    /**
     * 注册键盘监听
     * @param v 根视图布局
     **/
    fun regeKeyListener(v: View) {
        //布局监听
        var needRestore = false
        // A visible-frame-to-root-height ratio below 0.8 while the SearchView's text field has
        // focus is taken as the keyboard being open. For example, a 2000px root with a visible
        // bottom of 1200 gives 0.6 and sets needRestore. When the ratio rises again, focus is
        // cleared from the field and the SearchView, and the flag is reset. needRestore is local
        // to each registration, so every call keeps its own flag.
        v.viewTreeObserver
            .addOnGlobalLayoutListener {
                //焦点View及其类名
                val currentUseView = this.currentFocus
                val currentUserViewName = currentUseView?.javaClass?.name
                //可视区域
                val r = Rect()
                //全局最顶层布局可视区域
                v.getWindowVisibleDisplayFrame(r)
                val whiteWindowHeight = r.bottom
                val height = v.measuredHeight
                val scale = whiteWindowHeight * 1.0 / height
                if (scale < 0.8 && currentUserViewName == "androidx.appcompat.widget.SearchView\$SearchAutoComplete") {
                    if (!needRestore) {
                        needRestore = true
                    }
                } else if (needRestore) {
                    currentUseView?.clearFocus()
                    getBinding().searchView.clearFocus()
                    needRestore = false
                }
            }
    }

    /**
     * Serves fragments from tabFragments. showSearchResult fills that list before it assigns this
     * adapter to the pager.
     */
    inner class ViewPager2Adapter(

    ) : FragmentStateAdapter(this@SearchActivity) {
        override fun createFragment(position: Int): Fragment {
            return tabFragments!![position]
        }

        override fun getItemCount(): Int {
            return tabFragments!!.size
        }
    }
}
