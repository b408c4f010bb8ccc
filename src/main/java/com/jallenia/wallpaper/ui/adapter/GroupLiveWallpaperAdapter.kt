/*
 * Binds a mixed list of wallpaper group cards and ad slots through BaseMultiItemQuickAdapter,
 * which picks one of the two layouts registered in init for each item's type. For a group card,
 * convert sets the group name and loads up to three cover images with Glide, using center-crop and
 * rounded corners. Cover slots that have no image are cleared. For an ad slot, it asks the hosting
 * BaseActivity for an ad and sets the item's shown flag once the ad callback reports display, so
 * later binds skip that item.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import unnamed.GroupLiveWallpaperMultiItem

class GroupLiveWallpaperAdapter() :
    BaseMultiItemQuickAdapter<GroupLiveWallpaperMultiItem,
            BaseViewHolder>() {
    init {
        // The numbers 1 and 2 must match the holder.itemViewType cases in convert: 1 inflates the
        // group card and 2 the shared ad layout.
        this@GroupLiveWallpaperAdapter.addItemType(1, R.layout.item_group_live_wallpaper)
        this@GroupLiveWallpaperAdapter.addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: GroupLiveWallpaperMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_item_group_name).text = item.group.name
                //加载封面1
                val coverImage1 = holder.itemView.findViewById<ImageFilterView>(R.id.iv_item_group1)
                // picList must hold at least one URL here, because index 0 is read without a size
                // check. The first cover always gets a request, with the loading image as both
                // placeholder and error image.
                Glide.with(coverImage1)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(10)).diskCacheStrategy(
                                DiskCacheStrategy.AUTOMATIC
                            )
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.group.picList[0])
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(coverImage1)
                val coverImage2 = holder.itemView.findViewById<ImageFilterView>(R.id.iv_item_group2)
                // The second and third covers are requested only when the list is long enough.
                // With a shorter list, that view is cleared on this bind.
                if (item.group.picList.size >= 2) {
                    Glide.with(coverImage2)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .transform(CenterCrop(), RoundedCorners(10)).diskCacheStrategy(
                                    DiskCacheStrategy.AUTOMATIC
                                )
                                .error(R.mipmap.ic_image_loding)
                                .placeholder(R.mipmap.ic_image_loding)
                        )
                        .load(item.group.picList[1]).transition(
                            DrawableTransitionOptions.withCrossFade()
                        )
                        .into(coverImage2)
                } else {
                    // Clearing matters because holders are recycled. Without it, a cover or
                    // pending request from an earlier group could stay in this slot.
                    Glide.with(coverImage2).clear(coverImage2)
                }
                val coverImage3 = holder.itemView.findViewById<ImageFilterView>(R.id.iv_item_group3)
                // For example, a group whose picList has two URLs gets cover 2 loaded and cover 3
                // cleared. One URL clears both.
                if (item.group.picList.size >= 3) {
                    Glide.with(coverImage3)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .transform(CenterCrop(), RoundedCorners(10)).diskCacheStrategy(
                                    DiskCacheStrategy.AUTOMATIC
                                )
                                .error(R.mipmap.ic_image_loding)
                                .placeholder(R.mipmap.ic_image_loding)
                        )
                        .load(item.group.picList[2]).transition(
                            DrawableTransitionOptions.withCrossFade()
                        )
                        .into(coverImage3)
                } else {
                    Glide.with(coverImage3).clear(coverImage3)
                }
            }

            2 -> {
                val container: ViewGroup = holder.getView(R.id.fl_ad)
                // shown becomes true only inside onShow. A rebind that happens before the ad is
                // displayed therefore requests again, while a rebind after display leaves the
                // container untouched.
                if (container.isVisible && !item.shown) {
                    // Empties a recycled container before a new ad is placed in it. The cast below
                    // needs the adapter's context to be a BaseActivity, or it throws
                    // ClassCastException.
                    container.removeAllViews()
                    (context as BaseActivity<*, *>).loadAd(
                        container,
                        "GuessLikeMultilItemAdapter",
                        onShow = { _, _, _ ->
                            item.shown = true
                        },
                    )
                }
            }

        }

    }

    companion object
}
