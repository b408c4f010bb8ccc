/*
 * Fills the hot-recommendation static wallpaper grid by loading each item's url through Glide into
 * the bound image view. The image is center-cropped before 25 px corners are rounded, disk caching
 * is left to Glide's automatic strategy, and a single loading drawable covers both the placeholder
 * and the failure case.
 */
package com.jallenia.wallpaper.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.wallpaper.databinding.ItemHotRecommendStaticWallpaperLayoutBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.csxh.themewallpaper.R

class HotRecommendStaticWallpaperAdapter :
    BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemHotRecommendStaticWallpaperLayoutBinding>>(
        R.layout.item_hot_recommend_static_wallpaper_layout
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemHotRecommendStaticWallpaperLayoutBinding>, item: BaseWallpaperModel) {
        // With a null binding or image view, the row is skipped without any load.
        holder.dataBinding?.imageView?.let { imageView ->
            Glide.with(imageView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.url)
                .into(imageView)
        }
    }
}
