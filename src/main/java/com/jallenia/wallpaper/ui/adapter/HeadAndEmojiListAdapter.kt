/*
 * Binds a grid of avatar and emoji images mixed with ad slots through BaseMultiItemQuickAdapter.
 * Type 1 loads an item's image with fit-center and rounded corners. Type 2 asks the hosting
 * activity for an ad, but only while the owning fragment reports it is visible.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.HeadAndEmojiMultiItem

class HeadAndEmojiListAdapter(private val fragment: BaseLazyFragment<*, *>) :
    BaseMultiItemQuickAdapter<HeadAndEmojiMultiItem,
            BaseViewHolder>() {
    init {
        this@HeadAndEmojiListAdapter.addItemType(1, R.layout.item_common_tab_viewpage_layout)
        this@HeadAndEmojiListAdapter.addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: HeadAndEmojiMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                // FitCenter keeps the whole image inside the view, and RoundedCorners(25) is
                // applied after it, to the fitted result.
                val cover = holder.getView<ImageView>(R.id.iv)
                Glide.with(cover)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(FitCenter(), RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.baseWallpaperModel.url)
                    .into(cover)

            }

            2 -> {
                //广告栏数据
                val container: ViewGroup = holder.getView(R.id.fl_ad)
                // Nothing records that an ad was shown and the container is not emptied first.
                // Every bind while the fragment is visible therefore asks loadAd again for the
                // same container.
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
