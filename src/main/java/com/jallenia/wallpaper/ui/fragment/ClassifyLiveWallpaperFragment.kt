/*
 * Shows two lists of live wallpapers: a four-column grid of categories and a vertical list of
 * groups. Each list is fed by a view-model LiveData into its adapter. initView builds both
 * adapters and loads categories at once, while lazyLoadData loads groups and an ad later. Tapping
 * a category opens a search by its name and video flag. Tapping a group opens a preview for that
 * group's record, located among all group records that are not type 2.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentClassifyLiveWallpaperBinding
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.GroupLiveRecord
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.jallenia.wallpaper.ui.adapter.GroupLiveWallpaperAdapter
import com.jallenia.wallpaper.ui.adapter.StaticLiveWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.ClassifyLiveWallpaperViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.ralterix.android.tools.common.clickDelay
import com.jallenia.wallpaper.util.DensityUtils
import com.ralterix.android.tools.common.ext.toColor

class ClassifyLiveWallpaperFragment : BaseLazyFragment<ClassifyLiveWallpaperViewModel, FragmentClassifyLiveWallpaperBinding>() {
    companion object{
        fun newInstance():ClassifyLiveWallpaperFragment{
            return ClassifyLiveWallpaperFragment()
        }
    }
    override fun getLayoutId()= R.layout.fragment_classify_live_wallpaper

    /**
     * Each observer uses a safe call on its adapter, so a list that arrives before initView has
     * created that adapter is skipped.
     */
    override fun initDataObserver() {
        viewModel.run {
            categories.observe(this@ClassifyLiveWallpaperFragment, Observer {
                staticAdapter?.setList(it)
            })
            groupLiveData.observe(this@ClassifyLiveWallpaperFragment, Observer {
                groupAdapter?.setList(it)
            })
        }
    }


    /**
     * Both adapters stay null until initView creates them, and every later use goes through a safe
     * call.
     */
    private var staticAdapter:StaticLiveWallpaperAdapter?=null
    private  var groupAdapter:GroupLiveWallpaperAdapter?=null
    override fun initView() {
        binding.run {
            tvMore.clickDelay {
                startActivity(Intent(requireContext(), ClassifyActivity::class.java))
            }
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
            // The decoration gets the same span count of 4 as the grid layout manager above.
            recyclerView.addItemDecoration(GridDividerItemDecoration(4,DensityUtils.dp2px(7), DensityUtils.dp2px(5)))
            staticAdapter = StaticLiveWallpaperAdapter()
            recyclerView.adapter = staticAdapter

            groupRecyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
            // The fully transparent 12dp divider only adds vertical spacing between group rows.
            groupRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this@ClassifyLiveWallpaperFragment.requireContext())
                .size(DensityUtils.dp2px(12))
                .color("#00000000".toColor())
                .build())
            groupAdapter = GroupLiveWallpaperAdapter()
            groupRecyclerView.adapter = groupAdapter

            // Load-more is off, so the layout only handles refresh.
            refreshLayout.setEnableLoadMore(false)
            // Categories load as soon as the view is built, while groups wait until lazyLoadData
            // runs.
            viewModel.loadCategories()

            staticAdapter?.setOnItemClickListener { _, _, position ->
                val data = staticAdapter?.data
                if (data != null) {
                    (requireActivity() as BaseActivity<*, *>).runAction {
                        // The item at the tapped position is cast to BaseWallpaperModel, so any
                        // other item type there throws a ClassCastException.
                        CommonUtil.toSearchActivityWithQueryText(requireContext(),(data[position] as BaseWallpaperModel).name,(data[position] as BaseWallpaperModel).isVideo)
                    }
                }
            }

            groupAdapter?.setOnItemClickListener { _, _, position ->
                val item = groupAdapter?.data?.getOrNull(position)
                // Only type-1 items open a preview, and a position with no item is ignored.
                if (item != null && item.itemType==1){
                    val groupId = item.group.id
                    // items of type 2 are not part of the preview list
                    val imageRecodes = groupAdapter?.data?.filter { it.itemType != 2 }
                    val records = ArrayList<GroupLiveRecord>()
                    imageRecodes?.forEachIndexed { _, groupItem -> records.add(groupItem.group) }
                    // last matching record wins, first record if none matches
                    var selectPosition = 0
                    // The index counts within the filtered records, not adapter positions. For
                    // example, with adapter items of types [2, 1, 1] and ids [4, 7, 9], tapping id
                    // 9 at position 2 selects index 1.
                    records.forEachIndexed { index, record ->
                        if (record.id == groupId) {
                            selectPosition = index
                        }
                    }
                    CommonUtil.toGroupsImageViewPreviewActivity(requireActivity(),records[selectPosition].name,records[selectPosition].id.toString())
                }
            }
        }
    }


    /**
     * The context is cast to BaseActivity for the ad, so the host activity must be one.
     */
    override fun lazyLoadData() {
        viewModel.loadGroupWallpapers(false)
        (context as BaseActivity<*, *>).loadAd(binding.flAd,"GroupLiveWallpaperAdapter")
    }

    fun scrollToGroups() {
        binding.run {
            // tvGroups.top is measured from its parent, and scrollTo jumps there without
            // animation.
            nestedScrollView.scrollTo(0,tvGroups.top)
        }
    }

}
