/*
 * Binds wallpapers and ad markers to three row kinds: ads, an emo layout for model types 4 and 5,
 * and a horizontal video layout for everything else. items, models and activity are lateinit, so
 * each must be assigned before the RecyclerView asks for a count or binds a row that reads it, or
 * that first read throws. Both content layouts share ContentViewHolder, and a tap on a cover
 * reports the wallpaper with its index in models.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.ralterix.android.tools.common.clickDelay

class ComplimentWallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and nullable; while it is null, cover taps do nothing.
     */
    var listener: ((bean: Any, position: Int) -> Unit)? = null
    private lateinit var items: ArrayList<Any>
    private lateinit var models: ArrayList<Any>
    /**
     * The setter is private, so only this class can assign it; ad rows cast it to BaseActivity.
     */
    lateinit var activity: FragmentActivity
        private set

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is AdBean) {
            return 1
        }
        if (item is BaseWallpaperModel) {
            // Types 4 and 5 use the emo layout (view type 2). Everything else, including other
            // non-model items, gets view type 3.
            if (item.type == 4 || item.type == 5) {
                return 2
            }
        }
        return 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val item = items[position]
            // Non-model items return here and leave the holder as last bound, with its old text,
            // image and click handler.
            if (item !is BaseWallpaperModel) {
                return
            }
            // indexOf gives -1 for a wallpaper not in models, and the tap is then ignored.
            val index = models.indexOf(item)
            holder.apply {
                nameView.text = item.name
                // The like count shows collectNum as plain text.
                likeCountView.text = item.collectNum.toString()
                Glide.with(coverImage)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.url).into(coverImage)
                coverLayout.clickDelay {
                    if (listener != null && index != -1) {
                        listener!!.invoke(item, index)
                    }
                }
            }
        } else if (holder is AdViewHolder) {
            if (holder.ivAd.visibility == View.VISIBLE) {
                val adBean = items[position] as AdBean
                // Loads until onShow marks this AdBean, so a rebind before that requests again, and
                // again in a holder that last showed another slot. The ad is tagged with this adapter's simple class name. activity must be
                // a BaseActivity, or the cast throws.
                if (!adBean.loaded || holder.ivAd.tag !== adBean) {
                    holder.ivAd.tag = adBean
                    holder.ivAd.removeAllViews()
                    (activity as BaseActivity<*, *>).loadAd(
                        holder.ivAd,
                        this::class.java.simpleName,
                        onShow = { _, _, _ ->
                            adBean.loaded = true
                        }
                    )
                }
            }
            return
        }
    }


    /**
     * Both content layouts must contain tv_name, tvLikeCount, iv_video_cover and fl_video_cover,
     * because ContentViewHolder stores findViewById results in non-null properties and a missing
     * id throws when the holder is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            AdViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_common_ad_layout, parent, false)
            )
        } else if (viewType == 2) {
            ContentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_compliment_emo, parent, false)
            )
        } else {
            ContentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_new_horizontal_video, parent, false)
            )
        }
    }


    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val likeCountView: TextView = itemView.findViewById(R.id.tvLikeCount)
        val coverImage: ImageView = itemView.findViewById(R.id.iv_video_cover)
        val coverLayout: ConstraintLayout = itemView.findViewById(R.id.fl_video_cover)
    }


    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.fl_ad)
    }


    /**
     * Marker for one ad slot, compared by identity through the container tag; loaded turns true in
     * onShow.
     */
    private class AdBean {
        var loaded: Boolean = false
    }
}
