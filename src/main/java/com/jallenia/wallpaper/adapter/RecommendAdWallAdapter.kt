/*
 * Shows a RecyclerView of wallpaper entries: getItemViewType picks a view type per position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * BaseWallpaperModel entries get a rounded, center-cropped Glide image and a click handler, and
 * any other entry shows ic_null_data with no click handler. Two lists are shared: items drives
 * count, view type and binding, while originalItems is only searched to turn a clicked item into
 * the index given to itemClickListener. ThemeState.showsLikes() is read again on each type lookup
 * and bind.
 */
package com.jallenia.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel
import unnamed.ThemeState
import com.ralterix.android.tools.common.clickDelay

class RecommendAdWallAdapter()  : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    companion object {
        private const val VIEW_TYPE_AD=1
        private const val VIEW_TYPE_CONTENT=2
        private const val VIEW_TYPE_EMOJI_CONTENT=3
    }

    var activity: FragmentActivity?=null
        private set

    /**
     * Called with the clicked model and its index in originalItems, which is not its adapter
     * position.
     */
    private var itemClickListener: ((value:Any, index:Int) -> Unit)? = null

    /**
     * Example: a BaseWallpaperModel of type 5 gets VIEW_TYPE_EMOJI_CONTENT only while
     * ThemeState.showsLikes() is true; with likes off, or with any other type or item class, it
     * falls back to VIEW_TYPE_CONTENT.
     */
    override fun getItemViewType(position: Int): Int {

        return when (items[position]) {
            is BaseWallpaperModel ->{
                val model = items[position] as? BaseWallpaperModel
                if (model?.type == 5 && ThemeState.showsLikes()) {
                    VIEW_TYPE_EMOJI_CONTENT
                } else {
                    VIEW_TYPE_CONTENT
                }
            }
            else -> VIEW_TYPE_CONTENT
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        when (holder) {

            is ContentViewHolder -> {
                when (val item = items[p]) {
                    is BaseWallpaperModel -> {

                        // 设置position和itemClickListener
                        val originalPosition = originalItems.indexOf(item)
                        // originalPosition comes from indexOf, so it matches by equals, takes the
                        // first of equal entries, and is -1 for an item missing from
                        // originalItems, which makes the click handler below do nothing. Both like
                        // views are set on each model bind, so a recycled holder does not keep the
                        // previous model's visibility.
                        holder.ivLike.visibility = if(ThemeState.showsLikes() && (item.type == 1 || item.type == 2)) View.VISIBLE else View.GONE
                        holder.tvLikeCount.visibility = if(ThemeState.showsLikes() && (item.type == 1 || item.type == 2)) View.VISIBLE else View.GONE
                       
                        // When likes are off the count view is GONE, so older text left in it
                        // stays hidden.
                        if(ThemeState.showsLikes()) {
                            holder.tvLikeCount.text = item.collectNum.toString()
                        }
                        // into() replaces any earlier request on this ImageView, so a recycled
                        // holder does not show a late image from its old item. CenterCrop runs
                        // before RoundedCorners(25), so the corners are cut from the cropped
                        // image; ic_image_loding shows while loading and on failure.
                        Glide.with(holder.ivContent)
                            .applyDefaultRequestOptions(
                                RequestOptions()
                                    .transform(CenterCrop(), RoundedCorners(25))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .error(R.mipmap.ic_image_loding)
                                    .placeholder(R.mipmap.ic_image_loding)
                            )
                            .load(item.url)
                            .into(holder.ivContent)

                        // The handler captures this bind's item and originalPosition, so each
                        // rebind installs one for the new item.
                        holder.itemView.clickDelay {
                            if (itemClickListener !=null && originalPosition !=-1){
                                itemClickListener!!.invoke(item,originalPosition)
                            }
                        }
                    }
                    else -> {
                        // 处理广告情况或空状态
                        holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                        // Clearing the listener stops a recycled holder from firing the click of a
                        // model it showed before.
                        holder.itemView.setOnClickListener(null)
                    }
                }
            }

            is ContentEmojiViewHolder -> {
                when (val item = items[p]) {
                    is BaseWallpaperModel -> {
                        // 设置position和itemClickListener
                        val originalPosition = originalItems.indexOf(item)
                        // Emoji cells load the image the same way but have no like views, so only
                        // the image and click handler are bound.
                        Glide.with(holder.ivContent)
                            .applyDefaultRequestOptions(
                                RequestOptions()
                                    .transform(CenterCrop(), RoundedCorners(25))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .error(R.mipmap.ic_image_loding)
                                    .placeholder(R.mipmap.ic_image_loding)
                            )
                            .load(item.url)
                            .into(holder.ivContent)

                        holder.itemView.clickDelay {
                            if (itemClickListener !=null && originalPosition !=-1){
                                itemClickListener!!.invoke(item,originalPosition)
                            }
                        }
                    }
                    else -> {
                        // 处理广告情况或空状态
                        holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                        holder.itemView.setOnClickListener(null)
                    }
                }
            }

            is AdViewHolder -> {
                if (holder.ivAd.visibility == View.VISIBLE) {
                    val myAdView = items[p]
                }
            }
        }
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(R.id.iv_video_cover)
        val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
        val tvLikeCount: TextView = itemView.findViewById(R.id.tvLikeCount)
    }

    /**
     * 动态表情ViewHolder
     */
    inner class ContentEmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(R.id.iv)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    /**
     * VIEW_TYPE_AD maps to item_wallpaper_ad_layout, VIEW_TYPE_EMOJI_CONTENT to
     * item_classify_desktop, and VIEW_TYPE_CONTENT or any other value to item_recommend_wallpaper.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_AD ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_ad_layout, parent, false)
                AdViewHolder(view)
            }
            VIEW_TYPE_EMOJI_CONTENT ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_classify_desktop, parent, false)
                ContentEmojiViewHolder(view)
            }
            else ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_wallpaper, parent, false)
                ContentViewHolder(view)
            }
        }
    }


    /**
     * Searched only by indexOf during binding to get the index passed to itemClickListener; it
     * does not affect what is displayed.
     */
    private var originalItems: ArrayList<Any> = ArrayList()
    private var items: ArrayList<Any> = ArrayList()


    override fun getItemCount(): Int {
        return items.size
    }

}
