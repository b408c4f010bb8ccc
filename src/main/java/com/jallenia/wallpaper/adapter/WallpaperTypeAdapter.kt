/*
 * Binds wallpaper type entries into tiles with a fixed image height and, for group entries, a
 * picture count badge. convert chooses the image URL and the badge state from the item's type.
 * loadImage does the Glide load shared by every branch.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.wallpaper.db.BaseDbBean
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.util.DensityUtils

/**
壁纸类型列表
 */
class WallpaperTypeAdapter (list: ArrayList<BaseDbBean>,private val isSmallHeight: Boolean) : BaseQuickAdapter<BaseDbBean, BaseViewHolder>(
    R.layout.item_wallpaper_type_layout, list
) {

    override fun convert(holder: BaseViewHolder, item: BaseDbBean) {
        val image = holder.getView<ImageView>(R.id.item_wallpaper_type)
        val groupImageLayout = holder.getView<LinearLayoutCompat>(R.id.wallpaper_type_group)
        val groupText = holder.getView<TextView>(R.id.wallpaper_type_group_count)
        // The cast requires the image's parent to be a FrameLayout. The height becomes 120 dp for
        // small tiles and 250 dp otherwise.
        val layoutParams = image.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = if (isSmallHeight) {
            DensityUtils.dp2px(120)
        } else {
            DensityUtils.dp2px(250)
        }
        image.layoutParams = layoutParams

        // Type 3 is a group: the badge shows and the first group image serves as the cover.
        // Visibility is written only when it differs from the current state.
        if (item.type == 3) {
            if (groupImageLayout.visibility != View.VISIBLE) {
                groupImageLayout.visibility = View.VISIBLE
            }
            item.groupImage?.let {
                if(it.isNotEmpty()) {
                    loadImage(image, it[0].url)
                    // A stored count wins; with picNum 0 and five images the badge reads 5. An
                    // empty list shows 0 and loads no image, and a null list skips both.
                    if(item.picNum != 0){
                        groupText.text = item.picNum.toString()
                    }else{
                        groupText.text = it.size.toString()
                    }
                }else{
                    groupText.text = "0"
                }
            }
        } else {
            if (groupImageLayout.visibility != View.GONE) {
                groupImageLayout.visibility = View.GONE
            }
            // Type 1 loads its cover URL; any other non-group type loads its plain URL.
            loadImage(image, if (item.type == 1) item.coverUrl else item.url)
        }
    }

    private fun loadImage(image: ImageView, url: String?){
        Glide.with(image)
            .applyDefaultRequestOptions(
                RequestOptions().fitCenter()
                    .transform(CenterCrop(), RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            )
            .load(url)
            .into(image)
    }
}
