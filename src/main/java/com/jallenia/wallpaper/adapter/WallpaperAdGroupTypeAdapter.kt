/*
 * Binds rows of picture groups on top of BaseListAdAdapter, which receives the row layout, ad
 * layout and ad container through the overridden properties. For each BaseDbBean, bindItem sets
 * the group name and picture count, then gives the row's nested RecyclerView a
 * WallpaperGroupHorizontalAdapter of image URLs. That list is laid out as a three-column grid or a
 * horizontal strip, chosen by ThemeState.usesGridGroups(). Both item decorations are lazy, created
 * once and shared by every row. The row button and every nested image open the same group preview
 * with the bean's name and id.
 */
package com.jallenia.wallpaper.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.view.weight.GridDividerItemDecoration
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.ThemeState

class WallpaperAdGroupTypeAdapter(private var activity: FragmentActivity) : BaseListAdAdapter<BaseDbBean>(activity) {

    /**
     * A transparent spacer (color 0), 10 dp converted to pixels, placed between images of the
     * horizontal strip.
     */
    private val divider by lazy {
        VerticalDividerItemDecoration.Builder(activity).size(DensityUtils.dp2px(10)).color(0).build()
    }
    /**
     * The 3 matches the span count of the GridLayoutManager set for grid groups in bindItem.
     */
    private val gridDivider by lazy {
        GridDividerItemDecoration(3, DensityUtils.dp2px(5), DensityUtils.dp2px(5))
    }
    override val spanCount: Int
      get() = 1
    override val itemLayoutId: Int
        get() = R.layout.item_wallpaper_group_type_layout
    override val adContainerId: Int
        get() = R.id.fl_ad
    override val adLayoutId: Int
        get() = R.layout.item_common_ad_layout
    override val adFirstRow: Int
        get() = 2
    override val adRowInterval: Int
        get() = 2

    override fun bindItem(holder: BaseListAdViewHolder, item: BaseDbBean) {
        // Each view is looked up as nullable and used only through ?., so a row layout lacking one
        // of them skips that step instead of throwing.
        val tvGroupCount = holder.getViewOrNull<TextView>(R.id.tv_group_count)
        val tvGroupName = holder.getViewOrNull<TextView>(R.id.tv_group_name)
        val fragmentGroupRecycler = holder.getViewOrNull<RecyclerView>(R.id.fragment_group_recycler)
        val butGroup = holder.getViewOrNull<View>(R.id.but_group)

        butGroup?.setOnClickListener {
            CommonUtil.toGroupsImageViewPreviewActivity(activity,item.name,item.id)
        }

        // TextUtils.isEmpty is true for both a null and an empty name, and either one shows the
        // fixed fallback title.
        tvGroupName?.text = if (!TextUtils.isEmpty(item.name)) item.name else "精美组图"
        if (ThemeState.usesGroupSizeCount() || ThemeState.prefersGroupSizeCount()) {
            // Example: picNum 0 with six group images shows 共6张, while picNum 12 ignores the list
            // size. The else branch shows picNum as stored, so 0 gives 共0张.
            val picNum = if (item.picNum > 0) item.picNum else item.groupImage?.size
            tvGroupCount?.text = "共%s张".format(picNum)
        } else {
            tvGroupCount?.text = "共%s张"?.format(item.picNum)

        }


        // Nothing in this block runs when groupImage is null.
        item.groupImage?.apply {
            if (ThemeState.usesGridGroups()) {
                // A new layout manager and adapter are built on every bind, replacing whatever the
                // recycled row's nested list held before.
                fragmentGroupRecycler?.apply {
                    layoutManager = GridLayoutManager(this.context, 3)
                }

                val mGroupImageResource = arrayListOf<String>()
                for (i in 0 until this.size) {
                    if (mGroupImageResource.size <= 3) {
                        mGroupImageResource.add(item.groupImage!![i].url)
                    } else {
                        break
                    }
                }

                val groupAdapter = WallpaperGroupHorizontalAdapter(mGroupImageResource)
                fragmentGroupRecycler?.adapter = groupAdapter
                // Removing before adding stops a rebound row from stacking the shared decoration
                // twice and doubling its spacing.
                fragmentGroupRecycler?.removeItemDecoration(gridDivider)
                fragmentGroupRecycler?.addItemDecoration(gridDivider)

                //查看这个组图里面的全部图片
                groupAdapter.setOnItemClickListener { _, _, _ ->
                    CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
                }
            } else {
                fragmentGroupRecycler?.apply {
                    layoutManager = LinearLayoutManager(
                        this.context, LinearLayoutManager.HORIZONTAL, false
                    )
                }

                // The horizontal strip takes every URL of the group, while the grid branch stops
                // once its size check fails.
                val mGroupImageResource = arrayListOf<String>()
                for (i in 0 until this.size) {
                    mGroupImageResource.add(this[i].url)
                }

                val groupAdapter = WallpaperGroupHorizontalAdapter(mGroupImageResource)
                fragmentGroupRecycler?.adapter = groupAdapter
                fragmentGroupRecycler?.removeItemDecoration(divider)
                fragmentGroupRecycler?.addItemDecoration(divider)
                //查看这个组图里面的全部图片
                groupAdapter.setOnItemClickListener { _, _, _ ->
                    CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
                }
            }

        }

    }


}
