/*
 * Binds each static wallpaper row by loading the item's classifyImage into its image view. Unlike
 * the other adapters, it applies no crop, rounding or explicit cache strategy, only the loading
 * drawable as placeholder and error image.
 */
package com.jallenia.wallpaper.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.wallpaper.databinding.ItemStaticWallpaperLayoutBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.csxh.themewallpaper.R

class StaticWallpaperAdapter :
    BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemStaticWallpaperLayoutBinding>>(R.layout.item_static_wallpaper_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemStaticWallpaperLayoutBinding>,
        item: BaseWallpaperModel
    ) {

        // A missing binding or image view leaves the row untouched.
        holder.dataBinding?.imageView?.let { imageView ->
            Glide.with(imageView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.classifyImage)
                .into(imageView)
        }
    }
}
