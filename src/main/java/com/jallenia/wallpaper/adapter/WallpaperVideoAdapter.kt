/*
 * Binds each video wallpaper item by loading its cover URL into the item's image view with Glide.
 */
package com.jallenia.wallpaper.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.wallpaper.bean.VideoItemBean
import com.csxh.themewallpaper.R

/**
视频壁纸列表
 */
class WallpaperVideoAdapter protected constructor() : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        val image = holder.getView<ImageView>(R.id.item_wallpaper_video)
        // The image is cropped to fill and given 25 px rounded corners. Both source and
        // transformed images are cached on disk, and the result fades in over the previous
        // drawable.
        Glide.with(image)
            .applyDefaultRequestOptions(
                RequestOptions().fitCenter()
                    .transform(CenterCrop(), RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            )
            .load(item.coverUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
    }
}
