/*
 * Binds each image URL of a group into a horizontal strip item and loads it through Glide, cropped
 * and with rounded corners.
 */
package com.jallenia.wallpaper.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxh.themewallpaper.R
import unnamed.ThemeState
import com.jallenia.wallpaper.util.DensityUtils

/**
壁纸组图横向列表
 */
class WallpaperGroupHorizontalAdapter(list: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_wallpaper_group_image_layout,list
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Both states are set on every bind because holders are recycled. The head view shows only
        // at the first position, and only when the theme state enables it; otherwise it is gone
        // for all items.
        if (ThemeState.isHeadViewEnabled()) {
            if (holder.layoutPosition == 0) {
                holder.setVisible(R.id.headView, true)
            } else {
                holder.setGone(R.id.headView, true)
            }
        }else{
            holder.setGone(R.id.headView, true)
        }
        val imageShow = holder.getView<ImageView>(R.id.item_wallpaper_group_type)
        Glide.with(imageShow)
            .applyDefaultRequestOptions(
                RequestOptions().fitCenter()
                    .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(10)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .load(item)
            .into(imageShow)
    }
}
