/*
 * Shows a wallpaper video grid with feed ad slots mixed in. setData rebuilds a mixed list from the
 * kept video list, putting AdItem markers between videos when ads are enabled, then refreshes the
 * whole view. getItemViewType maps each entry to 1 for ads or 2 for videos, and onCreateViewHolder
 * picks the matching layout. onBindViewHolder then loads the video cover or asks the ad manager to
 * fill the ad slot. Video clicks go to the listener set through setOnItemClickListener.
 */
package com.jallenia.wallpaper.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jallenia.wallpaper.bean.VideoItemBean
import com.csxh.themewallpaper.R
import unnamed.AdManager
import unnamed.OnVideoClickListener
import com.ralterix.android.tools.common.clickDelay

/**
带广告的壁纸列表
 */
@SuppressLint("NotifyDataSetChanged")
class WallpaperAdAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created on first use, so the ad manager is built only once an ad slot is bound.
     */
    private val adManagerLazy = lazy { AdManager.getInstance().create(activity) }
    private val adManager: AdManager by adManagerLazy
    // 原列表
    private val listData = ArrayList<VideoItemBean>()

    // 带广告位的列表
    private val listAdData = ArrayList<Any>()

    /**
     * With update false the new items are appended to those already held; with true they replace
     * them. The mixed list is rebuilt from scratch either way.
     */
    fun setData(list: ArrayList<VideoItemBean>, update: Boolean) {
        if (update) {
            listData.clear()
        }
        listData.addAll(list)

        listAdData.clear()
        val isAd = AdManager.isAdEnabled()
        // Adapter position of the next ad. Tracing from an empty list, ads land at positions 2, 7,
        // 12 and so on: two videos come first and four sit between ads. An ad is added only before
        // a video, never at the end.
        var nextAd = 2
        listData.forEachIndexed { index, videoItemBean ->
            if (isAd && listAdData.size == nextAd) {
                listAdData.add(AdItem())
                nextAd = listAdData.size + 4
            }

            // Index in the video list, not the adapter position, so click callbacks are not
            // shifted by ad slots.
            videoItemBean.position = index
            listAdData.add(videoItemBean)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listAdData.size
    }

    override fun getItemViewType(position: Int): Int {
        val videoBean = listAdData[position]
        return if (videoBean is AdItem) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val videoBean = listAdData[position]
            if (videoBean is VideoItemBean) {
                Glide.with(holder.thumbnail)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .centerCrop()
                            .centerInside() //完全显示整个图片，未填满空间
                            .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                            .centerCrop()
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)

                    )
                    .load(videoBean.coverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.thumbnail)
                holder.itemView.clickDelay {
                    // Reports the video's own index; a null listener makes the click do nothing.
                    itemClickListener?.onVideoClick(holder.itemView, videoBean, videoBean.position)
                }
            } else {
                holder.thumbnail.setImageResource(R.mipmap.ic_null_data)
                // Clears a click handler that a recycled view may still hold from an earlier
                // video.
                holder.itemView.setOnClickListener(null)
            }
        } else if (holder is AdViewHolder) {
            adManager.showFeedAd(holder.adContainer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val adView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            return AdViewHolder(adView)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_video_layout, parent, false)
            return ContentViewHolder(view)
        }
    }

    private var itemClickListener: OnVideoClickListener? = null

    fun setOnItemClickListener(listener: OnVideoClickListener?) {
        this.itemClickListener = listener
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.item_wallpaper_video)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adContainer: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    /**
     * Marker entries only; getItemViewType tells them apart from videos by their type.
     */
    private class AdItem
}
