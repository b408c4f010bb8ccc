/*
 * Shows a grid of popular static wallpapers with pull-to-refresh. initView sets up the grid and
 * listeners, and lazyLoadData triggers the first refresh. Each refresh asks the view model to
 * reload and remembers the layout that fired it, so the observer can end its animation. Load-more
 * is enabled but only closes its animation, so all content comes from refreshData.
 */
package com.jallenia.wallpaper.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.databinding.FragmentHotRecommendStaticWallpaperBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.HotRecommendStaticWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.HotRecommendStaticWallpaperFragmentViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.csxh.themewallpaper.R
import android.view.View
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.ThemeState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.RefreshFinishListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HotRecommendStaticWallpaperFragment : BaseLazyFragment<HotRecommendStaticWallpaperFragmentViewModel,
        FragmentHotRecommendStaticWallpaperBinding>(), OnRefreshLoadMoreListener , RefreshFinishListener {

    var adapter : HotRecommendStaticWallpaperAdapter? = null
        private set
    
    /**
     * Set on the first onRefresh. Before that it is null, so the observer skips finishRefresh on
     * earlier emissions.
     */
    var refreshLayout : RefreshLayout? = null
        private set

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refreshData()
        this.refreshLayout = refreshLayout
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // No data is requested here. The animation is closed straight away so the footer does not
        // stay in its loading state.
        refreshLayout.finishLoadMore()
    }

    override fun getLayoutId(): Int {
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
            // setList runs for empty results too, so an empty emission clears the grid as well as
            // showing nullDataView.
            adapter?.setList(it)
            refreshLayout?.finishRefresh()
        }
    }

    override fun initView() {
        binding.apply {
            // The grid has two columns only when none of fold, tablet, landscape or TV applies.
            // For example, a phone in portrait gets 2, while a tablet or any landscape screen gets
            // 3.
            val isExpandOrPadDevice = !ThemeState.isFoldScreen() && !ThemeState.isTablet() && !ThemeState.isLandscape() && !ThemeState.isTv()
            val spanCount = if (isExpandOrPadDevice) 2 else 3
            recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount, DensityUtils.dp2px( 9),
                    DensityUtils.dp2px(10)
                )
            )
            adapter = HotRecommendStaticWallpaperAdapter()
            recyclerView.adapter = adapter

            adapter?.setOnItemClickListener { _, view, position ->
                val data = adapter?.data
                val previewImageModels = data?.mapTo(ArrayList<PreviewImageModel>()) {
                    // Each item becomes a PreviewImageModel with type 2, kept in adapter order so
                    // that position points at the clicked item.
                    PreviewImageModel(id = it.id.toInt(), type = 2, url = it.url)
                } ?: ArrayList<PreviewImageModel>()
                CommonUtil.toImageViewPreviewActivity(requireActivity(),
                    previewImageModels, false, position, 2, false)
            }

            // 设置加载更多
            smartRefreshLayout.setEnableLoadMore(true)
            smartRefreshLayout.setOnRefreshListener(this@HotRecommendStaticWallpaperFragment)
            smartRefreshLayout.setOnLoadMoreListener(this@HotRecommendStaticWallpaperFragment)
        }
    }

}
