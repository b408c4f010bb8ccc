/*
 * Shows a grid of wallpaper entries that the view model supplies, laid out in three columns for
 * dense or large-grid theme states and in two otherwise. initView builds the layout, spacing and
 * adapter, then asks the view model to load data. The observer in initDataObserver passes each
 * result to the adapter. A tap shows an ad through the ad helper first, then opens a search for
 * the tapped item's name and video flag. lazyLoadData does nothing, so loading starts in initView.
 */
package com.jallenia.wallpaper.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.databinding.FragmentStaticWallpaperBinding
import com.jallenia.wallpaper.ui.adapter.TrendsWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.TrendsWallpaperFragmentViewModel
import com.jallenia.wallpaper.util.CommonUtil
import unnamed.AdManager
import unnamed.ThemeState
import com.jallenia.wallpaper.util.DensityUtils

class TransWallpaperFragment : BaseLazyFragment<TrendsWallpaperFragmentViewModel, FragmentStaticWallpaperBinding>() {

    /**
     * Built on first use from the hosting activity, so it is first touched at the first item tap
     * while the fragment is attached.
     */
    private val helper by lazy {
        AdManager.getInstance().create(requireActivity())
    }

    var adapter: TrendsWallpaperAdapter? = null
        private set

    override fun getLayoutId(): Int {
        return com.csxh.themewallpaper.R.layout.fragment_static_wallpaper
    }

    override fun initDataObserver() {
        // 处理数据
        viewModel.wallpaperLiveData.observe(this) { result ->
            adapter?.let { adapter ->
                adapter.setList(result)
            }
        }
    }

    override fun initView() {
        // 初始化网格布局
        val spanCount = if (ThemeState.isDenseTheme() || ThemeState.isLargeGrid()) 3 else 2
        // The same span count goes to the divider decoration below, so spacing is computed for the
        // number of columns actually shown.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        // 设置间距
        if (ThemeState.isCompactTheme()) {
            // Compact themes use 4dp for both spacing values; other themes use 9dp and 10dp.
            binding.recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount,
                    DensityUtils.dp2px(4),
                    DensityUtils.dp2px(4)
                )
            )
        } else {
            binding.recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount,
                    DensityUtils.dp2px(9),
                    DensityUtils.dp2px(10)
                )
            )
        }
        // The adapter must exist before loadData: the observer hands results over with
        // adapter?.let, so a list delivered while the adapter is null would be dropped.
        adapter = TrendsWallpaperAdapter()
        binding.recyclerView.adapter = adapter
        viewModel.loadData()
        adapter?.setOnItemClickListener { quickAdapter, view, position ->
            // 处理列表项点击事件
            adapter?.data?.let { list ->
                helper.showAdThen {
                    // The item is read by position from the adapter's list when the ad callback
                    // runs, not when the tap happens.
                    CommonUtil.toSearchActivityWithQueryText(requireContext(), list[position].name, list[position].isVideo)
                }
            }
        }
    }

    override fun lazyLoadData() {}
}
