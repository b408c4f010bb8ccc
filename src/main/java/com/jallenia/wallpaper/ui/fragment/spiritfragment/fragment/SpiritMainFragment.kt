/*
 * Shows wallpapers in a three-column grid under a full-width header section, loading them page by
 * page through SpiritMainViewModel. Loads start on lazy load, on pull-up load-more (next page) and
 * on title selection (page 1 with a new page size). The wallpapers observer builds two parallel
 * lists: type markers for the adapter's display list, and the real items plus an AdBean after
 * every sixth wallpaper in the adapter's source data. A scroll listener reports the visible range
 * to the adapter only after the list stays idle for one second.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.data.bean.AdBean
import com.jallenia.base.data.bean.MainMultiItemData
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentSpiritMainBinding
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainAdapter
import com.jallenia.wallpaper.ui.viewmodel.SpiritMainViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * page and pageSize are shared by lazyLoadData, onLoadMore, the title listener and the wallpapers
 * observer.
 */
class SpiritMainFragment:
    BaseLazyFragment<SpiritMainViewModel, FragmentSpiritMainBinding>(),OnLoadMoreListener {

    companion object {
        fun createInstance(): SpiritMainFragment = SpiritMainFragment()
    }

    private lateinit var mAdapter: SpiritMainAdapter
    /**
     * The observer reads this when results arrive: 1 rebuilds the whole list, anything higher
     * appends to it.
     */
    private var page: Int =1
    // 加载更多时传入的刷新布局，用于结束加载
    var refreshLayout: RefreshLayout?=null
        private set

    /**
     * Set by title selection and reused by every later load-more request.
     */
    private var pageSize: Int =9 //默认9张

    /**
     * Requests the header data first, then the first page of wallpapers at the current pageSize.
     */
    override fun lazyLoadData() {
        mViewModel.loadInitialData() // 加载顶部数据
        mViewModel.loadWallpapers(pageSize=pageSize, page= page) // 加载初始图片
    }

    /**
     * These are written by each IDLE event and read by the delayed checks. -1 means no range is
     * waiting.
     */
    private var firstVisiblePosition = -1 // 共享状态：第一个可见项位置
    private var lastVisiblePosition = -1  // 共享状态：最后一个可见项位置
    private fun setupListeners() {
        // 滚动监听
        mBinding.rcvView.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                // These locals belong to this one IDLE event. The delayed check compares them with
                // the shared fields, so only the last idle range recorded within the 1-second
                // window gets reported.
                var firstVisible = -1
                var lastVisible = -1
                when (newState) {
                    androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager
                        // 停止滑动时提取可见项（仅LinearLayoutManager）
                        if (layoutManager != null && layoutManager is LinearLayoutManager) {
                            firstVisible = layoutManager.findFirstVisibleItemPosition()
                            lastVisible = layoutManager.findLastVisibleItemPosition()
                            // 记录最近一次停止时的可见范围
                            firstVisiblePosition = firstVisible
                            lastVisiblePosition = lastVisible
                        }
                        // 延迟1秒后的回调（复用已提取的可见项数据）
                        mBinding.rcvView.postDelayed({
                            // 若延迟后可见项范围与记录的范围一致，才通知适配器
                            if (firstVisible == firstVisiblePosition && lastVisible == lastVisiblePosition) {
                                mAdapter.notifyVisibleRange(true,firstVisible, lastVisible)
                                // 处理完成后重置记录的可见范围，恢复初始值
                                firstVisiblePosition = -1
                                lastVisiblePosition = -1
                            }
                        }, 1000)
                    }

                    // Dragging reports visibility off at once and passes no range.
                    androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 手指拖动状态处理
                        mAdapter.notifyVisibleRange(false)
                    }
                }
            }
        })
        mAdapter.setListener(object : SpiritMainAdapter.OnTitleSelectedListener {
            override fun onTitleSelected(size: Int) {
                pageSize = size
                // A title selection restarts from page 1, so the observer rebuilds the whole list
                // rather than appending to it.
                page = 1
                mViewModel.loadWallpapers(pageSize=pageSize,page)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_spirit_main

    override fun initView() {
        // Three columns. Wallpaper cells take one span each, and every other item spans the full
        // row.
        val gridLayoutManager= GridLayoutManager(requireContext(), 3)
        mBinding.rcvView.apply{
            layoutManager = gridLayoutManager
            // 使用类级变量mAdapter，而非局部变量
            mAdapter = SpiritMainAdapter()
            (layoutManager as GridLayoutManager).setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup(){
                // Type 4 is the marker the observer adds for each wallpaper. Six wallpapers fill
                // two rows, and the type-2 ad marker after them takes a whole row.
                override fun getSpanSize(position: Int): Int {
                    // 判断当前位置的item类型
                    val viewType = mAdapter.getItemViewType(position)
                    // 类型4占1列，其他类型占满整行
                    return if (viewType == 4)  1 else 3
                }
            })
            this.adapter = this@SpiritMainFragment.mAdapter
        }
        // 设置上拉加载更多监听
        mBinding.smart.setOnLoadMoreListener(this)
        // 设置各种监听器
        setupListeners()
    }

    override fun initDataObserver() {
        // 监听顶部数据
        mViewModel.multiItems.observe(this) { mixedItems ->
            mAdapter.setList(mixedItems)
        }

        // 监听混合数据，加入适配器的源数据列表
        mViewModel.mixedItems.observe(this) { mixedItems ->
            mAdapter.getSourceData().addAll(mixedItems)
        }

        mViewModel.wallpapers.observe(this) {
            // On page 1 the display list is header items plus markers. The source data is
            // mixedItems plus wallpapers and ads, in the same order as the markers.
            if (page == 1){
                val multiItems:ArrayList<MultiItemEntity> = ArrayList()
                val data1 = mViewModel.multiItems.value
                if (data1 != null) {
                    multiItems.addAll(data1)
                }

                mAdapter.getSourceData().clear() // 清空当前数据
                val data = mViewModel.mixedItems.value
                if (data != null) {
                    mAdapter.getSourceData().addAll(data)
                }

                // 每6张图片后插入一个广告
                for ((index, item) in it.withIndex()) {
                    // The index restarts on every page. With pageSize 9, each page gets one ad
                    // after its sixth wallpaper and none after the last three, giving 10 display
                    // entries per page.
                    val position = index + 1
                    multiItems.add(MainMultiItemData(4))
                    mAdapter.getSourceData().add(item)
                    if (position % 6 == 0) {
                        multiItems.add(MainMultiItemData(2))
                        mAdapter.getSourceData().add(AdBean())
                    }
                }
                mAdapter.setList(multiItems)
            }else{
                val multiItems:ArrayList<MultiItemEntity> = ArrayList()
                // 每6张图片后插入一个广告
                for ((index, item) in it.withIndex()) {
                    val position = index + 1
                    multiItems.add(MainMultiItemData(4))
                    mAdapter.getSourceData().add(item)
                    if (position % 6 == 0) {
                        multiItems.add(MainMultiItemData(2))
                        mAdapter.getSourceData().add(AdBean())
                    }
                }
                // addData appends after the existing entries and keeps earlier pages.
                mAdapter.addData(multiItems)
                // refreshLayout is set only in onLoadMore, so it is null until the first
                // load-more.
                refreshLayout?.finishLoadMore()
            }
            // The second argument is false when the list was rebuilt from page 1 and true when a
            // page was appended.
            mAdapter.updateWallpapers(it,page != 1)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Kept so the observer can end the load-more animation once the page arrives.
        this.refreshLayout = refreshLayout
        page++
        mViewModel.loadWallpapers(pageSize=pageSize,page)
    }
}
