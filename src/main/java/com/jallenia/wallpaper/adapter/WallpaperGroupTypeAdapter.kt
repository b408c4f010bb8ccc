/*
 * Binds a group card with its name, its picture count and a nested horizontal strip of its images,
 * built from the item's group image list. Tapping the card's button or any image in the strip
 * opens the group preview with the item's name and id.
 */
package com.jallenia.wallpaper.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.util.CommonUtil
import com.csxh.themewallpaper.R
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.jallenia.wallpaper.util.DensityUtils

/**
 *   desc   : 壁纸组图适配器
 */
class WallpaperGroupTypeAdapter(val activity: Activity, list: MutableList<BaseDbBean>) :
    BaseQuickAdapter<BaseDbBean, BaseViewHolder>(
        R.layout.item_wallpaper_group_type_layout, list
    ) {

    override fun convert(holder: BaseViewHolder, item: BaseDbBean) {
        val groupCount = holder.getView<TextView>(R.id.tv_group_count)
        val groupName = holder.getView<TextView>(R.id.tv_group_name)
        val groupImage = holder.getView<RecyclerView>(R.id.fragment_group_recycler)
        holder.getView<View>(R.id.but_group).setOnClickListener {
            CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
        }
        // A null or empty name falls back to a fixed title.
        groupName.text = if(!TextUtils.isEmpty(item.name)) item.name else "精美组图"
        // For example, picNum 12 gives 共12张.
        groupCount.text = String.format("共%s张", item.picNum)
        item.groupImage?.let { list ->
            val layoutManager = LinearLayoutManager(groupImage.context, LinearLayoutManager.HORIZONTAL, false)
            groupImage.layoutManager = layoutManager
            val groupImageUrlList = ArrayList<String>()
            list.forEach {
                groupImageUrlList.add(it.url)
            }
            val adapter = WallpaperGroupHorizontalAdapter(groupImageUrlList)
            groupImage.adapter = adapter
            // 复用的列表已有分割线时不再重复添加
            if (groupImage.itemDecorationCount == 0) {
                // Color 0 is fully transparent, so the divider only adds a 10 dp gap between
                // images.
                groupImage.addItemDecoration(
                        VerticalDividerItemDecoration.Builder(context)
                                .size(DensityUtils.dp2px(10))
                                .color(0)
                                .build()
                )
            }
            // A click on any thumbnail opens the same preview as the button, whichever image was
            // touched.
            adapter.setOnItemClickListener{ _, _, _ ->
                CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
            }
        }
    }


}
