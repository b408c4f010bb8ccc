/*
 * Shows a classify screen built from three lists: a horizontal row of titles, a horizontal row of
 * wallpapers for the selected title, and a three-column grid of tags. initView sets up the lists,
 * asks the view model for titles and wires the click handlers. The observers copy each LiveData
 * value into its adapter, and the arrival of titles starts the wallpaper load for the first one.
 * Taps open search, an image preview, or the wallpaper list of one title or tag.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment.fragment

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentSpiritClassifyBinding
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritClassifyWallpaperActivity
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritClassifyTypeAdapter
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritClassifyWallpaperAdapter
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleAdapter
import com.jallenia.wallpaper.ui.main.MainActivity
import com.jallenia.wallpaper.ui.viewmodel.SpiritClassifyViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import com.jallenia.wallpaper.util.DensityUtils
import com.ralterix.android.tools.common.clickDelay

/**
 * 分类
 */
class SpiritClassifyFragment : BaseLazyFragment<SpiritClassifyViewModel, FragmentSpiritClassifyBinding>() {

    private val mainTitleAdapter = SpiritMainTitleAdapter()
    /**
     * Assigned only in initView; the rtvWallpapers observer and setupListeners both use it, so
     * they must run after that assignment or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var contentAdapter: SpiritClassifyWallpaperAdapter
    private var typeAdapter = SpiritClassifyTypeAdapter()



    override fun getLayoutId(): Int = R.layout.fragment_spirit_classify

    /**
     * The cast makes this fragment usable only inside a BaseActivity host; any other host throws
     * ClassCastException here.
     */
    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*,*>).loadAd(mBinding.flAd,"SpiritClassifyFragment")
    }

    override fun initDataObserver() {
        mViewModel.apply {
            etTitles.observe(this@SpiritClassifyFragment, {
                mainTitleAdapter.setList(it)
                // Loads nothing for an empty title list; the first title's wallpapers are loaded
                // because mainTitleAdapter starts with that entry as its selected position.
                if (it.isNotEmpty()) mViewModel.loadWallpapers(it[0].id)
            })
            rtvTags.observe(this@SpiritClassifyFragment, {
                typeAdapter.setList(it)
            })
            rtvWallpapers.observe(this@SpiritClassifyFragment, {
                contentAdapter.setList(it)
            })
        }
    }

    override fun initView() {
        // Requires MainActivity as host. Marking the search view as the title bar keeps it clear
        // of the status bar.
        ImmersionBar.with(getContext() as MainActivity)
            .titleBar(mBinding.search)
            .init()

        mBinding.apply {
            rcvTitle.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Adds the spacing only when the list has no decoration yet, so running initView
                // again on the same view doesn't stack gaps.
                if (itemDecorationCount <= 0) {
                    addItemDecoration(
                        VerticalDividerItemDecoration.Builder(requireContext())
                            .color(0)
                            .size(DensityUtils.dp2px(25))
                            .build()
                    )
                }
                adapter = mainTitleAdapter
            }
            rcvContent.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                if (itemDecorationCount <= 0) {
                    addItemDecoration(
                        VerticalDividerItemDecoration.Builder(requireContext()).size(DensityUtils.dp2px(10)).color(0).build())
                }
                // A fresh adapter is made here and setupListeners attaches its click handler to
                // this instance, so setupListeners must follow.
                contentAdapter = SpiritClassifyWallpaperAdapter()
                adapter = contentAdapter
            }
            rcvType.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                if (itemDecorationCount <= 0) {
                    addItemDecoration(GridDividerItemDecoration(3, DensityUtils.dp2px(10),DensityUtils.dp2px(10) ))
                }
                adapter = typeAdapter
            }
        }

        // Starts the chain loadTitles, then etTitles, then loadWallpapers for the first id, then
        // rtvWallpapers filling contentAdapter.
        mViewModel.loadTitles()

        setupListeners()
    }

    private fun setupListeners() {
        mBinding.apply {

            search.clickDelay {
                startActivity(Intent(getContext(), SearchActivity::class.java))
            }

            tvMore.clickDelay {
                // Reads the selected entry of mainTitleAdapter, so it does nothing if tapped before
                // the titles have arrived; the trailing false differs from the tag click, which uses
                // the default.
                if (mainTitleAdapter.getSelectedPosition() !in mainTitleAdapter.data.indices) return@clickDelay
                SpiritClassifyWallpaperActivity.startActivity(requireContext(), mainTitleAdapter.data[mainTitleAdapter.getSelectedPosition()].title, mainTitleAdapter.data[mainTitleAdapter.getSelectedPosition()].id,false)
            }

            mainTitleAdapter.setOnItemClickListener { _, view, position ->
                mainTitleAdapter.setSelectedPosition(position)
                // Redraws every title so the old highlight is cleared and the new one is drawn.
                mainTitleAdapter.notifyDataSetChanged()
                mViewModel.loadWallpapers(mainTitleAdapter.data[position].id)
                // The wallpaper row is refilled for the new title, so it returns to the start
                // instead of keeping the old scroll offset.
                rcvContent.scrollToPosition(0)
            }

            contentAdapter.setOnItemClickListener { _, view, position ->
                val data: MutableList<PreviewImageModel> = mutableListOf()
                for (dataBean in contentAdapter.data) {
                    data.add(
                        PreviewImageModel(
                            dataBean.id.toInt(),
                            3,
                            dataBean.url
                        )
                    )
                }
                CommonUtil.toImageViewPreviewActivity(requireActivity(), data, true, position, 4, false)
            }

            // Opens the same wallpaper list as tvMore, but for a tag, and leaves its last argument
            // at the default.
            typeAdapter.setOnItemClickListener { _, view, position ->
                SpiritClassifyWallpaperActivity.startActivity(requireContext(), typeAdapter.data[position].title,typeAdapter.data[position].id)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment loads everything itself through its view model.
         */
        fun newInstance(): SpiritClassifyFragment {
            return SpiritClassifyFragment()
        }
    }
}
