/*
 * Binds each trend wallpaper row by loading the item's classifyImage with Glide. It rounds corners
 * by 25 px without center-cropping first, so the rounding follows the image's own scaled bounds.
 * It uses automatic disk caching and shows the loading drawable as both placeholder and error
 * image.
 */
package com.jallenia.wallpaper.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.wallpaper.databinding.ItemTrendWallpaperLayoutBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.csxh.themewallpaper.R

class TrendsWallpaperAdapter :
    BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemTrendWallpaperLayoutBinding>>(
        R.layout.item_trend_wallpaper_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemTrendWallpaperLayoutBinding>,
        item: BaseWallpaperModel
    ) {
        // If the binding or image view is null, no image is requested for the row.
        holder.dataBinding?.imageView?.let { imageView ->
            Glide.with(imageView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.classifyImage)
                .into(imageView)
        }
    }
}
