/*
 * Fills each moments list item from a MomentsBeanRecord. It loads the background image and a
 * round-cornered head image with Glide, sets the nickname and description text, and asks the
 * hosting activity to place an ad in the item's ad container.
 */
package com.jallenia.wallpaper.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.ItemMomentsLayoutBinding
import com.jallenia.wallpaper.model.MomentsBeanRecord
import com.jallenia.wallpaper.util.DensityUtils

class MomentsImgAdapter:BaseQuickAdapter<MomentsBeanRecord,BaseDataBindingHolder<ItemMomentsLayoutBinding>>(R.layout.item_moments_layout){
    override fun convert(
        holder: BaseDataBindingHolder<ItemMomentsLayoutBinding>,
        item: MomentsBeanRecord
    ) {
        // The data binding is nullable, so if the holder has none, nothing in this item is bound.
        holder.dataBinding?.run {
            Glide.with(bg)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding))
                .load(item.backgroundImage)
                .into(bg)

            // The head image's corner radius is 20 dp, converted to pixels, so the rounding looks
            // the same on every screen density.
            Glide.with(head)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                        .transform(RoundedCorners(DensityUtils.dp2px(20))))
                .load(item.headImage)
                .into(head)


            // The ad request after these lines casts the adapter's context to BaseActivity, so
            // this adapter must be hosted in such an activity or the cast throws.
            name.text = item.nickname
            tvContent.text = item.desc

            (context as BaseActivity<*, *>).showAd(
                flAd,
                "VideoAdAdapter"
            )
        }
    }
}
