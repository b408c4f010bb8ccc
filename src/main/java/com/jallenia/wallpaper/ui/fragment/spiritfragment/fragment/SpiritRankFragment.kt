/*
 * Shows a lazily loaded ranked wallpaper grid and reports which items were seen once scrolling
 * settles. lazyLoadData asks the view model for header data and the first page, and the LiveData
 * observers turn the results into adapter rows. Wallpaper rows are type 4, with a type 2 ad row
 * after every sixth wallpaper. The adapter keeps a content list that runs alongside those rows.
 * The page field is shared by load-more, title selection and the wallpaper observer; it decides
 * whether a result replaces the list or is appended to it.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment.fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.getBinding
import com.jallenia.base.base.getViewModel
import com.jallenia.base.data.bean.AdBean
import com.jallenia.base.data.bean.MainMultiItemData
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentSpiritRankBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritRankAdapter
import com.jallenia.wallpaper.ui.main.MainActivity
import com.jallenia.wallpaper.ui.viewmodel.SpiritRankViewModel
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ralterix.android.tools.common.clickDelay

class SpiritRankFragment : BaseLazyFragment<SpiritRankViewModel, FragmentSpiritRankBinding>(),
    OnLoadMoreListener {
    companion object {
        fun newInstance(): SpiritRankFragment {
            return SpiritRankFragment()
        }
    }

    private lateinit var mAdapter: SpiritRankAdapter
    /**
     * This is set only in onLoadMore, so it stays null until the first load-more and is used only
     * by the append branch to end the footer.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    /**
     * When page is 1, the wallpaper observer rebuilds the whole list; any other value appends.
     */
    private var page = 1
    private var categoryIds = "115,138,157"
    /**
     * These hold the visible range recorded at the last idle; -1 means no range is waiting to be
     * reported.
     */
    private var firstPosition = -1
    private var lastPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_spirit_rank
    }

    override fun initView() {
        getBinding().run {
            // The fragment must be hosted by MainActivity, because any other host fails this cast.
            ImmersionBar.with(context as MainActivity).titleBar(search).init()
            recyclerView.layoutManager = GridLayoutManager(requireContext(),3)
            mAdapter = SpiritRankAdapter()
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A type 4 cell takes one of three spans, so wallpapers show three per row;
                    // every other row type fills the full width.
                    return if (mAdapter.getItemViewType(position) == 4) 1 else 3
                }
            }

            recyclerView.adapter = mAdapter
            smartRefreshLayout.setOnLoadMoreListener(this@SpiritRankFragment)
        }

        initListeners()
    }

    private fun initListeners() {
        getBinding().run {
            search.clickDelay {
                startActivity(Intent(context, SearchActivity::class.java))
            }

            // 滑动监听：滑动停止后触发曝光上报
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    var firstVisibleItem = -1
                    var lastVisibleItem = -1

                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Dragging calls checkExposure at once, without the delayed-report
                            // flag.
                            mAdapter.checkExposure(isPostDelayed = false)
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // 停止滑动: 获取可见区域
                            val layoutManager = recyclerView.layoutManager
                            // GridLayoutManager extends LinearLayoutManager, so the grid set in
                            // initView takes this branch; any other manager leaves both values at
                            // -1.
                            when (layoutManager) {
                                is LinearLayoutManager -> {
                                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                                    // 有效区域：记录最近一次停止时的范围
                                    firstPosition = firstVisibleItem
                                    lastPosition = lastVisibleItem
                                }
                            }

                            // 一秒后可见区域未变才上报曝光
                            getBinding().recyclerView.postDelayed({
                                // Exposure is reported only if the visible range captured at idle
                                // still equals the recorded range when the one-second delay fires,
                                // that is, no later idle recorded another. Both are reset then.
                                if (firstVisibleItem == firstPosition && lastVisibleItem == lastPosition) {
                                    mAdapter.checkExposure(
                                        isPostDelayed = true,
                                        firstVisibleItem,
                                        lastVisibleItem
                                    )
                                    // The reset stops a second pending callback that captured the
                                    // same range from reporting it again.
                                    firstPosition = -1
                                    lastPosition = -1
                                }
                            }, 1000)
                        }
                    }
                }
            })

            mAdapter.setListener(object : SpiritRankAdapter.TitleSelectListener{
                override fun onTitleSelected(id: String) {
                    // Choosing a title replaces the category and goes back to page 1, so the
                    // observer rebuilds the list rather than appending.
                    categoryIds = id
                    page = 1
                    getViewModel().loadRank(categoryIds,page)
                }

            })
        }
    }

    override fun initDataObserver() {
        getViewModel().run {
            mainItems.observe(this@SpiritRankFragment) {
                // Header items replace the whole adapter list.
                mAdapter.setList(it)
            }

            mixedItems.observe(this@SpiritRankFragment) {
                // Mixed items extend the adapter's content list, not its rows.
                mAdapter.getContentList().addAll(it)
            }

            wallpaperItems.observe(this@SpiritRankFragment) {item->
                if(page == 1) {
                    // For the first page the rows are rebuilt from the current header items, and
                    // the content list is cleared and refilled with the mixed items first. This
                    // keeps its order in step with the rows added below.
                    val testList = mutableListOf<MainMultiItemData>()

                    mainItems.value?.let {
                        testList.addAll(it)
                    }

                    mAdapter.getContentList().clear()
                    mixedItems.value?.let {
                        mAdapter.getContentList().addAll(it)
                    }

                    var testWallpaperPage:Int =0
                    item.forEach {
                        testWallpaperPage++
                        testList.add(MainMultiItemData(4))
                        mAdapter.getContentList().add(it as BaseWallpaperModel)
                        // The counter starts again for each batch. For example, 13 wallpapers give
                        // six type 4 rows, a type 2 row, six more type 4 rows, a type 2 row and
                        // one type 4 row: 15 rows and two AdBeans.
                        if (testWallpaperPage%6 ==0){
                            testList.add(MainMultiItemData(2))
                            mAdapter.getContentList().add(AdBean())
                        }
                    }
                    mAdapter.setList(testList)
                }else{
                    val testList = mutableListOf<MainMultiItemData>()

                    var testWallpaperPage:Int =0
                    item.forEach {
                        testWallpaperPage++
                        testList.add(MainMultiItemData(4))
                        mAdapter.getContentList().add(it as BaseWallpaperModel)
                        if (testWallpaperPage%6 ==0){
                            testList.add(MainMultiItemData(2))
                            mAdapter.getContentList().add(AdBean())
                        }
                    }

                    // Later pages are appended to the existing rows, and the footer opened by
                    // onLoadMore is finished.
                    mAdapter.addData(testList)
                    refreshLayout?.finishLoadMore()
                }

                // The adapter receives the raw batch and whether it was an append, so it can judge
                // the load-more state.
                mAdapter.updateLoadState(item,isLoadingMore = page!=1)
            }
        }
    }

    override fun lazyLoadData() {
        // Both requests start together. If header items arrive after the first page, the mainItems
        // observer's setList replaces the rows built by the wallpaper observer.
        getViewModel().loadInitialData()
        getViewModel().loadRank(categoryIds,page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The page number goes up before the request, so the observer sees a page other than 1 and
        // appends.
        page++
        getViewModel().loadRank(categoryIds,page)
    }


}
