/*
 * Runs the live wallpaper screen, which has a horizontal strip of newest videos, a horizontal
 * category strip and a three-column grid for the selected category. lazyLoadData starts the loads
 * and an automatic refresh, and the LiveData observers copy each result into its adapter. Picking
 * a category stores currentCategoryId and reloads the grid for it. Pull-to-refresh and load-more
 * reload with that id and keep the RefreshLayout, so the grid observer can later stop its
 * animations. Tapping a video opens VideoBrowseActivity with parallel url, cover and id arrays
 * plus a start index.
 */
package com.jallenia.wallpaper.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.adapter.HoriNewVideoAdapter
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.databinding.FragmentLiveWallpaperBinding
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.model.Records
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.LiveWallpaperAdapter
import com.jallenia.wallpaper.ui.adapter.LiveWallpaperListAdapter
import com.jallenia.wallpaper.ui.viewmodel.LiveWallpaperViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.jallenia.wallpaper.util.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LiveWallpaperFragment : BaseLazyFragment<LiveWallpaperViewModel, FragmentLiveWallpaperBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Kept alongside the strip adapter so click handling can build the browse arrays from the same
     * list.
     */
    private var videos = ArrayList<NewestVideoModel>()

    private var newestVideoAdapter: HoriNewVideoAdapter? = null
    private var liveWallpaperAdapter: LiveWallpaperAdapter? = null
    private var liveWallpaperListAdapter: LiveWallpaperListAdapter? = null

    /**
     * Stays null until the first refresh or load-more callback, so the grid observer's finish
     * calls do nothing before then.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    /**
     * Starts at 1, so the first automatic refresh loads that category before any category is
     * tapped.
     */
    private var currentCategoryId: Int = 1


    override fun initDataObserver() {
        viewModel.newestLiveData.observe(
            this,
            Observer {
                videos = it as ArrayList<NewestVideoModel>
                newestVideoAdapter?.setList(it)
            }
        )

        viewModel.typeLiveData.observe(
            this,
            Observer {
                liveWallpaperAdapter?.setList(it)
            }
        )

        viewModel.multiItemLiveData.observe(
            this,
            Observer {
                // On an empty result, contentView is shown and the adapter keeps its previous
                // items, because setList is skipped.
                if (it.isEmpty()) {
                    binding.contentView.visibility = View.VISIBLE
                } else {
                    binding.contentView.visibility = View.GONE
                    liveWallpaperListAdapter?.setList(it)
                }

                // Both are finished whatever started the request, so one observer serves both
                // refresh and load-more.
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
            }
        )


    }

    override fun initView() {
        binding.run {
            recyclerSecond.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recyclerSecond.addItemDecoration(
                VerticalDividerItemDecoration.Builder(recyclerSecond.context)
                    .size(DensityUtils.dp2px(10))
                    .color(Color.TRANSPARENT).build()
            )
            newestVideoAdapter = HoriNewVideoAdapter(arrayListOf())
            recyclerSecond.adapter = newestVideoAdapter


            recyclerThird.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            liveWallpaperAdapter = LiveWallpaperAdapter()
            recyclerThird.adapter = liveWallpaperAdapter


            // The lookup gives view type 2 a full row of 3 columns and every other item 1 column.
            val spanCount = 3
            recyclerFirst.layoutManager =
                GridLayoutManager(requireContext(), spanCount).apply {
                    spanSizeLookup = LiveWallpaperSpanSizeLookup(recyclerFirst, spanCount)
                }
            liveWallpaperListAdapter = LiveWallpaperListAdapter(this@LiveWallpaperFragment)
            recyclerFirst.adapter = liveWallpaperListAdapter
        }

        initClickEvent()
    }


    private fun initClickEvent() {
        newestVideoAdapter?.addChildClickViewIds(R.id.fl_video_cover)
        newestVideoAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.fl_video_cover && videos.isNotEmpty()) {

                // When the first entry's id is -1, the list is treated as pending, so taps show a
                // short toast instead of opening the browser.
                if (videos[0].id == -1) {
                    //请求中
                    ToastUtils.showShort("网络请求中~")
                    return@setOnItemChildClickListener
                }
                VideoBrowseActivity.startActivity(
                    requireActivity() as AppCompatActivity,
                    videos.map { it.url }.toTypedArray(),
                    videos.map { it.cover }.toTypedArray(),
                    videos.map { it.id.toString() }.toTypedArray(),
                    position
                )
            }
        }

        liveWallpaperAdapter?.setOnItemClickListener { adapter, view, position ->

            liveWallpaperAdapter?.setSelectedPosition(position)
            // A full rebind updates the previously highlighted category as well as the new one.
            liveWallpaperAdapter?.notifyDataSetChanged()

            currentCategoryId = (adapter.data[position] as Records).id

            // Scrolling to the top first keeps the user from landing mid-list when the new
            // category's data replaces the grid.
            binding.recyclerFirst.scrollToPosition(0)
            viewModel.onRefresh(currentCategoryId)
        }

        liveWallpaperListAdapter?.setOnItemClickListener { adapter, view, position ->

            val item = liveWallpaperListAdapter?.data?.getOrNull(position)
            // Only item type 1 opens the browser, and the ad-style type 2 rows are excluded from
            // the list passed to it.
            if (item != null && item.itemType == 1) {
                val videoId = item.videoItemBean.id
                val data = liveWallpaperListAdapter?.data?.filter {
                    it.itemType != 2
                }

                // The start index is the position in the filtered list, not the adapter position.
                // For example, with data [A type 1, ad type 2, B type 1], tapping B at position 2
                // gives the list [A, B] and itemIndex 1. If ids repeat, the last match wins.
                var itemIndex = 0
                val videoList = ArrayList<VideoItemBean>()
                data?.forEachIndexed { index, it ->
                    if (it.videoItemBean.id == videoId) {
                        itemIndex = index
                    }
                    videoList.add(it.videoItemBean)
                }


                VideoBrowseActivity.startActivity(
                    requireActivity() as AppCompatActivity,
                    videoList.map { it.videoUrl }.toTypedArray(),
                    videoList.map { it.coverUrl }.toTypedArray(),
                    videoList.map { it.id.toString() }.toTypedArray(),
                    itemIndex
                )
            }
        }

        // These listeners receive the autoRefresh started in lazyLoadData as well as the user's
        // gestures.
        binding.run {
            smartRefresh.setEnableLoadMore(true)
            smartRefresh.setOnRefreshListener(this@LiveWallpaperFragment)
            smartRefresh.setOnLoadMoreListener(this@LiveWallpaperFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_wallpaper
    }

    override fun lazyLoadData() {
        val baseActivity = requireActivity() as BaseActivity<*, *>
        // The activity is cast to BaseActivity, so this fragment can only be hosted by one.
        baseActivity.loadAd(binding.viewAd, "MainFragment")

        viewModel.loadNewestVideos()

        viewModel.loadTypes()

        // autoRefresh triggers onRefresh, which loads the first page for currentCategoryId through
        // the view model.
        binding.smartRefresh.autoRefresh()

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.onRefresh(currentCategoryId)
        // The layout is stored for multiItemLiveData's observer, which calls finishRefresh on it
        // when the data arrives.
        this.refreshLayout = refreshLayout
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(currentCategoryId)
        this.refreshLayout = refreshLayout
    }

    companion object {
        fun newInstance(): LiveWallpaperFragment {
            return LiveWallpaperFragment()
        }
    }


}
