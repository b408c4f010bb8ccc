/*
 * Shows recommended live wallpapers in a RecyclerView. getItemViewType picks a view type,
 * onCreateViewHolder inflates item_common_ad_layout for ads or item_recommend_wallpaper for
 * content, and onBindViewHolder fills each RecommendWallpaperModel with a cross-faded Glide image,
 * a like count and a click handler. items drives count, type and binding, while originalItems is
 * only searched to get the index reported to itemClickListener.
 */
package com.jallenia.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.RecommendWallpaperModel
import unnamed.OnItemClickListener
import com.ralterix.android.tools.common.clickDelay

class RecommendLiveWallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_AD = 1
        private const val VIEW_TYPE_CONTENT = 2
    }

    var activity: FragmentActivity? = null
        private set

    /**
     * Receives the clicked model and its index in originalItems through onItemClick.
     */
    private var itemClickListener: OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            else -> false
        }.let { isLoadAd ->
            return if (isLoadAd) VIEW_TYPE_AD else VIEW_TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        when (holder) {
            is ContentViewHolder -> {
                when (val item = items[p]) {
                    is RecommendWallpaperModel -> {
                        // indexOf matches by equals and gives -1 for an item absent from
                        // originalItems; that value is passed to the listener as it is.
                        val originalPosition = originalItems.indexOf(item)
                        // Keeps this holder out of the recycled pool; because llLike below is only
                        // ever switched to VISIBLE and never back, a holder that showed a
                        // home-page item's like row is not handed to another item.
                        holder.setIsRecyclable(false)
                        if (item.isFromHomePage) {
                            holder.llLike.visibility =
                                View.VISIBLE
                        }

                        // CenterCrop runs before RoundedCorners(25) with automatic disk caching,
                        // and withCrossFade fades the loaded image in over what the view showed
                        // before.
                        Glide.with(holder.itemView.context).applyDefaultRequestOptions(
                            RequestOptions()
                                .transform(CenterCrop(), RoundedCorners(25))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        ).load(item.url).transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.imageView)
                        // The count is written on every bind, even when llLike stays hidden for
                        // items not from the home page.
                        holder.tvLikeCount.text = item.countLike.toString()
                        // Only the image takes the click, not the whole row.
                        holder.imageView.clickDelay {
                            itemClickListener?.onItemClick(
                                item, originalPosition
                            )
                        }
                    }
                }
            }

            is AdViewHolder -> {
                if (holder.ivAd.isVisible) {
                    val myAdView = items[p]
                }
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
    }


    /**
     * Any view type other than VIEW_TYPE_AD, including VIEW_TYPE_CONTENT, yields a
     * ContentViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_AD) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_common_ad_layout, parent, false)
            AdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recommend_wallpaper, parent, false)
            ContentViewHolder(view)
        }
    }


    private var originalItems: ArrayList<Any> = ArrayList()
    private var items: ArrayList<Any> = ArrayList()


    override fun getItemCount(): Int {
        return items.size
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.iv_video_cover)
        val llLike = itemView.findViewById<LinearLayout>(R.id.llLike)
        val tvLikeCount = itemView.findViewById<TextView>(R.id.tvLikeCount)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.fl_ad)
    }
}
