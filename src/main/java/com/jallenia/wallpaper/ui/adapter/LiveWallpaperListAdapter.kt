/*
 * Binds the live wallpaper video list, mixed with ad slots, through BaseMultiItemQuickAdapter.
 * Type 1 shows a video's cover image through Glide and its collect count. Type 2 requests an ad
 * from the hosting BaseActivity each time it is bound while the owning fragment is visible. The
 * adapter keeps no per-item state, so it does not limit how often an ad slot is requested.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.LiveWallpaperMultilItem

/**
 * 动态壁纸列表
 */
class LiveWallpaperListAdapter(private val fragment: BaseLazyFragment<*, *>) :
    BaseMultiItemQuickAdapter<LiveWallpaperMultilItem,
            BaseViewHolder>() {
    init {
        this@LiveWallpaperListAdapter.addItemType(1, R.layout.item_wallpaper_video_layout)
        this@LiveWallpaperListAdapter.addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: LiveWallpaperMultilItem) {
        when (holder.itemViewType) {
            1 -> {
                val cover = holder.itemView.findViewById<ImageView>(R.id.item_wallpaper_video)
                // With several transformation calls in a row, Glide keeps the most recent one, so
                // the final centerCrop is the crop that takes effect. DiskCacheStrategy.ALL caches
                // both the source and the transformed image.
                Glide.with(cover)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .centerCrop()
                            .centerInside()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.videoItemBean.coverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(cover)

                val likeCount = holder.itemView.findViewById<TextView>(R.id.tvLikeCount)
                // collectNum is placed into the text view exactly as the model holds it, with no
                // formatting.
                likeCount.text = item.videoItemBean.collectNum
            }

            2 -> {
                //广告栏数据
                val container: ViewGroup = holder.getView(R.id.fl_ad)
                // With no shown flag here, scrolling an ad slot back into view while the fragment
                // is visible starts another loadAd call on the same container.
                if (fragment.isFragmentVisible()) {
                    (context as BaseActivity<*, *>).loadAd(
                        container,
                        "VideoAdAdapter",
                    )
                }
            }

        }

    }

    companion object
}
