/*
 * Shows static wallpapers either as a grid or as a spaced list, depending on ThemeState list mode.
 * Data is loaded once from initView rather than through a refresh layout. Tapping an item runs a
 * search for that wallpaper, but the search is handed to the ad helper as a callback instead of
 * being started directly.
 */
package com.jallenia.wallpaper.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.databinding.FragmentStaticWallpaperBinding
import com.jallenia.wallpaper.ui.adapter.StaticWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.StaticWallpaperFragmentViewModel
import com.csxh.themewallpaper.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.AdManager
import unnamed.ThemeState
import com.jallenia.wallpaper.util.DensityUtils

class StaticWallpaperFragment : BaseLazyFragment<StaticWallpaperFragmentViewModel, FragmentStaticWallpaperBinding>() {

    var adapter : StaticWallpaperAdapter? = null
        private set

    /**
     * Created on first use, which is the first item click, so the activity is attached by then.
     */
    private val helper by lazy {
        AdManager.getInstance().create(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_static_wallpaper
    }

    /**
     * Nothing is finished here, because data comes from a single loadData call in initView.
     */
    override fun onRefreshFinished() {
    }

    override fun initDataObserver() {
        viewModel.wallpapers.observe(this){
            adapter?.setList(it)
        }
    }



    override fun initView() {
        binding.apply {
            if (!ThemeState.isListMode()){
                val spanCount = if (ThemeState.isFoldScreen()) 3 else 2
                recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
                recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        spanCount, DensityUtils.dp2px( 9),
                        DensityUtils.dp2px(10)
                    )
                )
                adapter = StaticWallpaperAdapter()
            }else {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(10))
                        .color(0)
                        .build()
                )
                adapter = StaticWallpaperAdapter()
            }

            recyclerView.adapter = adapter
            // Data is requested here during view setup, not in lazyLoadData.
            viewModel.loadData()

            // 设置item点击事件
            adapter?.setOnItemClickListener { _, view, position ->
                adapter?.data?.let {
                    // The action captures the list and position at click time. It runs only if
                    // showAd invokes the callback.
                    val action = SearchQueryAction(this@StaticWallpaperFragment, it, position)
                    helper.showAd { action() }
                }
            }
        }
    }


}
