/*
 * Binds each tab page item by loading its url into the row's image view with Glide. The image is
 * center-cropped, then given 25 px rounded corners, uses automatic disk caching, and shows the
 * loading drawable both while pending and on error.
 */
package com.jallenia.wallpaper.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.wallpaper.databinding.ItemCommonTabViewpageLayoutBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.csxh.themewallpaper.R

class CommonTabViewPageAdapter : BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemCommonTabViewpageLayoutBinding>>(R.layout.item_common_tab_viewpage_layout) {
    override fun convert(holder: BaseDataBindingHolder<ItemCommonTabViewpageLayoutBinding>, item: BaseWallpaperModel) {
        // When the binding or its image view is null, the row is left unbound and nothing is
        // loaded.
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
