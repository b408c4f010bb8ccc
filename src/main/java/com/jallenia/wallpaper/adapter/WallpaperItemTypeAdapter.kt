/*
 * Binds wallpaper category records into a two-column grid and supplies the ad layout and ad row
 * values that the base adapter reads. For each item, bindItem first sizes the image from
 * compactMode and the device form factor. It then picks one of two displays. Type 3 items with
 * group images show the group badge, the first group image and a count. All other items hide the
 * badge and load a single cover URL. Both paths draw through loadCoverImage.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder

import unnamed.ThemeState
import com.jallenia.wallpaper.util.DensityUtils

/**
 * 壁纸分类
 */
class WallpaperItemTypeAdapter(activity: FragmentActivity, private val compactMode: Boolean) :
    BaseListAdAdapter<BaseDbBean>(activity) {

    override val spanCount = 2
    override val itemLayoutId: Int get() {
        return R.layout.item_wallpaper_type_layout
    }

    override fun bindItem(holder: BaseListAdViewHolder, item: BaseDbBean) {
        val itemWallpaperType = holder.getViewOrNull<ImageView>(R.id.item_wallpaper_type)
        val wallpaperTypeGroup =
            holder.getViewOrNull<LinearLayoutCompat>(R.id.wallpaper_type_group)
        val wallpaperTypeGroupCount =
            holder.getViewOrNull<TextView>(R.id.wallpaper_type_group_count)
        val params = itemWallpaperType?.layoutParams as FrameLayout.LayoutParams
        // The height is in px, converted from dp. Compact mode always uses 120dp. Otherwise
        // tablets get 210, fold or flip devices get 175, and other phones get 163 in landscape,
        // 175 when fold-open, or else 250. So a portrait phone in normal mode gets 250dp.
        params.height = if (compactMode) {
            DensityUtils.dp2px(120)
        } else {
            when {
                ThemeState.isTablet() -> {
                    DensityUtils.dp2px(210)
                }

                !ThemeState.isFoldScreen() && !ThemeState.isFlipPhone() -> {
                    if (ThemeState.isLandscape()) {
                        DensityUtils.dp2px(163)
                    } else if (ThemeState.isFoldOpen()) {
                        DensityUtils.dp2px(175)
                    } else {
                        DensityUtils.dp2px(250)
                    }
                }

                else -> DensityUtils.dp2px(175)
            }
        }
        itemWallpaperType.layoutParams = params
        if (item.type == 3 && !item.groupImage.isNullOrEmpty()) {
            // Visibility is written only when it differs, so rebinding a recycled holder skips a
            // redundant change.
            if (wallpaperTypeGroup != null && wallpaperTypeGroup.visibility != View.VISIBLE) {
                wallpaperTypeGroup.visibility = View.VISIBLE
            }
            // If the count view is missing, the group cover is not loaded either.
            wallpaperTypeGroupCount?.let {
                bindGroupPreview(
                    itemWallpaperType,
                    it,
                    item.groupImage,
                    item.picNum
                )
            }
        } else {
            if (wallpaperTypeGroup != null && wallpaperTypeGroup.visibility != View.GONE) {
                wallpaperTypeGroup.visibility = View.GONE
            }

            // Type 1 items show coverUrl. Every other non-group item, including type 3 with no
            // group images, uses url.
            val url = if (item.type == 1) item.coverUrl else item.url
            loadCoverImage(itemWallpaperType, url)
        }
    }

    /**
     * Loads the first group image as the cover and shows picNum as the count. When picNum is 0 it
     * falls back to the array size, so 0 with 4 images shows "4". A null array changes nothing,
     * and an empty one shows "0" without loading an image.
     */
    private fun bindGroupPreview(
        itemWallpaperType: ImageView,
        wallpaperTypeGroupCount: TextView,
        groupImage: Array<CollectGroupBean>?,
        picNum: Int
    ) {
        groupImage?.let {
            if (it.isNotEmpty()) {
                loadCoverImage(itemWallpaperType, it[0].url)
                if (picNum != 0) {
                    wallpaperTypeGroupCount.text = picNum.toString()
                } else {
                    wallpaperTypeGroupCount.text = it.size.toString()
                }
            } else {
                wallpaperTypeGroupCount.text = "0"
            }
        }
    }

    /**
     * Sets Glide's default options for this view's requests: center crop and then 15px rounded
     * corners, full disk caching, and the same loading mipmap as both placeholder and error. A
     * failing or null URL therefore shows that mipmap.
     */
    private fun loadCoverImage(itemWallpaperType: ImageView, url: String?) {
        Glide.with(itemWallpaperType)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .fitCenter()
                    .transform(CenterCrop(), RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            )
            .load(url)
            .into(itemWallpaperType)
    }

    override val adLayoutId: Int get() {
        return R.layout.item_common_ad_layout
    }

    override val adContainerId: Int get() {
        return R.id.fl_ad
    }

    /**
     * Ad placement values for the base adapter: the first ad row is 2 and the row interval is 3.
     */
    override val adFirstRow: Int get() {
        return 2
    }

    override val adRowInterval: Int get() {
        return 3
    }
}
