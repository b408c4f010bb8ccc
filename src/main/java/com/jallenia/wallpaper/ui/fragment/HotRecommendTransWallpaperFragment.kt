/*
 * Shows a grid of popular video wallpapers, using the static wallpaper layout binding with a
 * different adapter and view model. Pull-to-refresh reloads through the view model and keeps the
 * layout that fired, so the observer can stop its animation. Load-more is enabled but ends at
 * once. Tapping an item opens the video browser with the whole list and the tapped position.
 */
package com.jallenia.wallpaper.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.databinding.FragmentHotRecommendStaticWallpaperBinding
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.HotRecommendTrendsWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.HotRecommendTrendsWallpaperFragmentViewModel
import com.csxh.themewallpaper.R
import android.view.View
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.ThemeState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.RefreshFinishListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HotRecommendTransWallpaperFragment : BaseLazyFragment<HotRecommendTrendsWallpaperFragmentViewModel,
        FragmentHotRecommendStaticWallpaperBinding>(), OnRefreshLoadMoreListener , RefreshFinishListener {

    var adapter : HotRecommendTrendsWallpaperAdapter? = null
        private set

    var refreshLayout : RefreshLayout? = null
        private set

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refreshData()
        this.refreshLayout = refreshLayout
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // No further page is requested. Closing the animation at once keeps the footer from
        // staying in its loading state.
        refreshLayout.finishLoadMore()
    }

    override fun getLayoutId(): Int {
        // Uses the same layout file as the static fragment, which matches the
        // FragmentHotRecommendStaticWallpaperBinding type parameter.
        return R.layout.fragment_hot_recommend_static_wallpaper
    }

    override fun lazyLoadData() {
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun onRefreshFinished() {
        binding.smartRefreshLayout.finishRefresh()
    }

    override fun initDataObserver() {
        viewModel.wallpapers.observe(this) {
            if (it.size == 0) {
                binding.nullDataView.visibility = View.VISIBLE
            } else {
                binding.nullDataView.visibility = View.GONE
            }
            // Called for empty results too, so an empty emission clears the grid while
            // nullDataView is shown.
            adapter?.setList(it)
            refreshLayout?.finishRefresh()
        }
    }

    override fun initView() {
        binding.apply {
            // The grid has two columns only when the device is none of fold, tablet, landscape or
            // TV. Any one of those gives 3.
            val isExpandOrPadDevice = !ThemeState.isFoldScreen() && !ThemeState.isTablet() && !ThemeState.isLandscape() && !ThemeState.isTv()
            val spanCount = if (isExpandOrPadDevice) 2 else 3
            recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount, DensityUtils.dp2px( 9),
                    DensityUtils.dp2px(10)
                )
            )
            adapter = HotRecommendTrendsWallpaperAdapter()
            recyclerView.adapter = adapter

            adapter?.setOnItemClickListener { _, view, position ->
                val data = adapter?.data
                if (data != null) {
                    // Builds three parallel arrays in adapter order. Index i of urls, covers and
                    // ids all describe the same item, and position selects the tapped one.
                    val urls = data.map { it.url }.toTypedArray()
                    val covers = data.map { it.cover }.toTypedArray()
                    val ids = data.map { it.id.toString() }.toTypedArray()
                    // The cast throws if the host activity is not an AppCompatActivity.
                    VideoBrowseActivity.startActivity(
                        requireActivity() as AppCompatActivity,
                        urls,
                        covers,
                        ids,
                        position
                    )
                }
            }

            // 设置加载更多
            smartRefreshLayout.setEnableLoadMore(true)
            smartRefreshLayout.setOnRefreshListener(this@HotRecommendTransWallpaperFragment)
            smartRefreshLayout.setOnLoadMoreListener(this@HotRecommendTransWallpaperFragment)
        }
    }

}
