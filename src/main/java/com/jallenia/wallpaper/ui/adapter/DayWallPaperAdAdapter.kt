/*
 * Shows a mixed list of native ad rows and wallpaper cover rows. The adapter's own items only
 * choose each row's type. The AdBean or BaseWallpaperModel itself is read from dataList at the
 * holder's layout position, so both lists must stay index-aligned. Ad rows either attach an ad
 * view that is already loaded or start a native ad load through the hosting BaseActivity, guarded
 * by per-bean flags and adapter-wide flags. Wallpaper rows load a cover with Glide, and a tap
 * opens the preview with every wallpaper and the tapped one's index.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.AdBean
import com.jallenia.base.data.bean.MainMultiItemData
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.main.MainActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.ralterix.android.tools.common.clickDelay

class DayWallPaperAdAdapter : BaseMultiItemQuickAdapter<MainMultiItemData, BaseViewHolder>() {

    companion object {
        /**
         * These equal the literals given to addItemType in init, and convert dispatches on them,
         * so changing one side alone leaves rows unbound.
         */
        private const val TYPE_AD = 0
        private const val TYPE_CONTENT = 1
    }
    /**
     * Items are read by layoutPosition from this list, not from the adapter's own data (which holds
     * only each row's type), so whoever fills the adapter fills this too, index-aligned.
     */
    val dataList = ArrayList<Any>()
    /** The wallpaper rows of dataList, in order: what a tapped cover opens in the preview. */
    private val wallpapers get() = dataList.filterIsInstance<BaseWallpaperModel>()
    /**
     * While false, ad rows with no loaded view start no load.
     */
    private var adEnabled = true
    /**
     * Adapter-wide lock, so at most one native ad load runs at a time; it is released 500 ms after
     * the load succeeds or fails.
     */
    private var adLoading = false
    init {
        addItemType(
            0, R.layout.item_ad
        )
        addItemType(
            1, R.layout.item_day_wallpaper
        )
    }


    private fun bindAdItem(holder: BaseViewHolder) {

        val adContainer = holder.getView<FrameLayout>(R.id.ll_ad_content)
        val adBean = dataList[holder.layoutPosition] as AdBean
        // A bean whose load is still in flight is left untouched, so its container isn't cleared
        // mid-load.
        if (adBean.isLoading) return
        adContainer.removeAllViews()
        if (adBean.adView != null) {
            // When offline, the container stays empty but the loaded view is kept for a later
            // bind.
            if (NetworkUtils.isConnected()) {
                adBean.adView?.let {
                    // A view can have only one parent; if a previously recycled holder still holds
                    // it, addView would throw unless it is detached first.
                    val adParent = it.parent
                    if (adParent is ViewGroup) {
                        adParent.removeView(it)
                    }
                }
                adContainer.addView(adBean.adView)
            }
        } else {
            // isReward is set once a load succeeds, so such a bean never requests another ad.
            if (adBean.isReward || adBean.isLoading || !adEnabled || adLoading) {
                return
            }
            // Both flags are set before the call so that a rebind during loading can't start a
            // second request.
            adLoading = true
            adBean.isLoading = true
            (context as BaseActivity<*, *>).loadNativeAd(
                adContainer,
                null,
                { },
                { bean, _, _ ->
                    adBean.adView = bean.adView
                    adBean.isReward = true
                    adBean.isLoading = false
                    // Releasing the lock after a delay spaces out consecutive loads.
                    adContainer.postDelayed({
                        adLoading = false
                    }, 500)
                },
                {
                    // On failure isReward stays false, so a later bind of this row may retry.
                    adBean.adView = null
                    adBean.isLoading = false
                    adContainer.postDelayed({
                        adLoading = false
                    }, 500)
                }
            )

        }


    }

    private fun bindWallpaperItem(holder: BaseViewHolder) {
        val bean = dataList[holder.layoutPosition] as BaseWallpaperModel

        // The cover is center-cropped, then given 25 px rounded corners; the same image serves as
        // placeholder and error.
        Glide.with(holder.itemView.context).applyDefaultRequestOptions(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(25))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.ic_image_loding)
                .placeholder(R.mipmap.ic_image_loding)
        ).load(bean.url).into(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover))
        val coverLayout = holder.itemView.findViewById<View>(R.id.fl_video_cover)
        coverLayout.clickDelay {
            // The index counts wallpapers only: for dataList [ad, w1, w2], tapping w2 gives 1,
            // matching its place in previewImageList.
            val currentPosition = wallpapers.indexOf(bean)
            var previewImageList = arrayListOf<PreviewImageModel>()
            wallpapers.forEach { date ->
                previewImageList.add(
                    PreviewImageModel(
                        id = date.id.toInt(),
                        type = 2,
                        url = date.url,
                    )
                )
            }
            // The cast requires the adapter to be hosted by MainActivity.
            CommonUtil.toImageViewPreviewActivity(
                context as MainActivity,
                previewImageList,
                true,
                currentPosition,
                2,
                mIsTrans = false
            )

        }

    }


    override fun convert(holder: BaseViewHolder, item: MainMultiItemData) {
        val itemData = item
        // Any other itemType binds nothing.
        when (itemData.itemType) {
            TYPE_AD -> {
                bindAdItem(holder)
            }

            TYPE_CONTENT -> {
                bindWallpaperItem(holder)
            }
        }
    }

}
