/*
 * Feeds a RecyclerView with wallpaper tiles that have ad slots placed between them. submitList
 * rebuilds or extends a mixed list of ad markers and wallpaper models. A separate wallpapers list
 * keeps only the models, and its indexes are what the click listener receives. getItemViewType
 * maps each entry to an ad, a standard tile or an emoji tile, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder loads images with Glide or asks the hosting BaseActivity
 * to fill the ad container. Ad spacing grows with the column count, which comes from the current
 * ThemeState theme and is read again on every submit.
 */
package com.jallenia.wallpaper.adapter

import android.annotation.SuppressLint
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
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel
import unnamed.ThemeState
import com.ralterix.android.tools.common.clickDelay

class DesktopAdWallAdapter(
    val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries in adapter order, with AdBean markers and BaseWallpaperModel objects mixed;
     * getItemCount and every position argument index into this list.
     */
    private val items: ArrayList<Any> = arrayListOf()
    /**
     * Only the wallpaper models, in submit order and without ad slots; click callbacks report an
     * index into this list, so ad slots never shift it.
     */
    val wallpapers: ArrayList<BaseWallpaperModel> = arrayListOf()
    /**
     * Null until setOnItemClickListener is called, and taps do nothing until then.
     */
    private var listener: ((BaseWallpaperModel, Int) -> Unit)? = null

    /**
     * getItemViewType returns the literals 1, 2 and 3, which must stay equal to these constants
     * for onCreateViewHolder to pick the right layout.
     */
    companion object {
        private const val TYPE_AD = 1
        private const val TYPE_CONTENT = 2
        private const val TYPE_CONTENT_EMOJI = 3
    }

    // List entry that marks an ad slot; remembers whether its ad was already loaded
    private inner class AdBean {
        /**
         * Set only from the ad's onShow callback, so a slot whose ad never showed tries again on
         * its next bind.
         */
        var isLoaded: Boolean = false
    }


    /**
     * A non-append call rebuilds both lists, and an append extends them while continuing the ad
     * spacing from the last ad; either way the whole list is redrawn, because ad slots change
     * adapter positions.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<BaseWallpaperModel>, isAppend: Boolean) {
        if (!isAppend) {
            // Three columns in the dense, compact and social themes and two otherwise; an ad goes
            // in every 2 × columnCount wallpapers, which is every two rows.
            val columnCount = if (ThemeState.isDenseTheme() || ThemeState.isCompactTheme() || ThemeState.isSocialTheme()) {
                3
            } else {
                2
            }
            items.clear()
            wallpapers.clear()

            wallpapers.addAll(list)
            var i = 0
            var j = 1
            val listSize = list.size
            while (i < listSize) {
                val wallpaperModel = list[i]
                // The first ad goes before the fourth wallpaper; after that j counts from 1 at i =
                // 4, so with 2 columns ads come before wallpapers 7, 11 and 15, and with 3 columns
                // before wallpapers 9, 15 and 21.
                if (i == 3) {
                    items.add(AdBean())
                } else if (i >= 4) {
                    if (j % (2 * columnCount) == 0) {
                        items.add(AdBean())
                    }
                    j++
                }
                // Here position equals the model's index in wallpapers, since both lists were just
                // rebuilt from the same list.
                wallpaperModel.position = i
                items.add(wallpaperModel)
                i++
            }
        } else {
            // An empty page returns before notifyDataSetChanged, so nothing is redrawn.
            if (list.isEmpty()) {
                return
            }
            wallpapers.addAll(list)
            val columnCount = if (ThemeState.isDenseTheme() || ThemeState.isCompactTheme() || ThemeState.isSocialTheme()) {
                3
            } else {
                2
            }
            var i = 0
            // Stays 0 when no AdBean exists yet, which happens with fewer than four wallpapers, so
            // k then becomes items.size − 1.
            var previousAdPosition = 0
            for (t in items) {
                if (t is AdBean) {
                    previousAdPosition = i
                }
                i++
            }
            // k counts the items after the last ad, so the next ad lands where the spacing would
            // have put it. For example, with 2 columns and 3 rows after the last ad, k =
            // items.size − (last + 1) = 6.
            var k: Int = if (ThemeState.isDenseTheme() || ThemeState.isCompactTheme() || ThemeState.isSocialTheme()) {
                items.size - (previousAdPosition + 1)
            } else {
                items.size - (previousAdPosition + 1)
            }
            val listSize = list.size
            var i2 = 0
            while (i2 < listSize) {
                val next = list[i2]
                // Example with 2 columns: 12 items with the last ad at index 8 give k = 3, so the
                // first appended wallpaper gets no ad and the second gets one before it, keeping
                // four wallpapers between ads.
                if (k % (2 * columnCount) == 0) {
                    items.add(AdBean())
                }
                k++
                next.position = i2
                // The position set just above is the index within this appended batch and starts
                // again at 0 on each append.
                items.add(next)
                i2++
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnItemClickListener(listener: (BaseWallpaperModel, Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    /**
     * A wallpaper of type 5 uses the emoji layout only while the social theme is active; every
     * other wallpaper, in any theme, uses the standard tile.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is AdBean) {
            return 1
        }
        return if (item is BaseWallpaperModel && item.type == 5 && ThemeState.isSocialTheme()) {
            3
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val item = items[position]
            if (item is BaseWallpaperModel) {
                // Index in wallpapers, found by equality, so equal duplicates report the first
                // match; -1 means the model is no longer there, and the tap then does nothing.
                val index = wallpapers.indexOf(item)
                // The like icon and count appear only in the social theme for wallpaper types 1
                // and 2; in that theme the count text is still written for other types but stays
                // hidden.
                val showLike = ThemeState.isSocialTheme() &&
                        (item.type == 1 || item.type == 2)
                holder.ivLike.visibility = if (showLike) View.VISIBLE else View.GONE

                val showCount = ThemeState.isSocialTheme() &&
                        (item.type == 1 || item.type == 2)
                holder.tvLikeCount.visibility = if (showCount) View.VISIBLE else View.GONE
                if (ThemeState.isSocialTheme()) {
                    holder.tvLikeCount.text = item.collectNum.toString()
                }

                // One drawable serves as both placeholder and error image, and CenterCrop runs
                // before RoundedCorners(25), so the corners are rounded on the cropped bitmap.
                Glide.with(holder.ivContent)
                    .applyDefaultRequestOptions(RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding))
                    .load(item.url)
                    .into(holder.ivContent)

                holder.itemView.clickDelay {
                    if (index != -1) {
                        listener?.invoke(item, index)
                    }
                }
            } else {
                // Reached only when a non-wallpaper entry is bound to a content holder; clearing
                // the click listener stops a recycled view from reporting the model it showed
                // before.
                holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                holder.itemView.setOnClickListener(null)
            }
        } else if (holder is ContentEmojiViewHolder) {
            val item = items[position]
            if (item is BaseWallpaperModel) {
                val index = wallpapers.indexOf(item)

                Glide.with(holder.ivContent)
                    .applyDefaultRequestOptions(RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding))
                    .load(item.url)
                    .into(holder.ivContent)

                holder.itemView.clickDelay {
                    if (index != -1) {
                        listener?.invoke(item, index)
                    }
                }
            } else {
                holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                holder.itemView.setOnClickListener(null)
            }
        } else if (holder is AdViewHolder) {
            // A hidden container is skipped, and a slot whose bean is already loaded is left as it
            // is on rebinding.
            if (holder.ivAd.visibility == View.VISIBLE) {
                val bean = items[position] as AdBean
                if (!bean.isLoaded) {
                    // Clears any views left in a recycled container before a new ad goes into it.
                    holder.ivAd.removeAllViews()
                    (activity as BaseActivity<*, *>).loadAd(
                        holder.ivAd,
                        tag = "DesktopAdWallAdapter",
                        onShow = { _, _, _ ->
                            bean.isLoaded = true
                        }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_CONTENT and any unknown type fall through to the standard wallpaper tile.
        return when (viewType) {
            TYPE_AD -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_ad_layout, parent, false)
                AdViewHolder(inflate)
            }

            TYPE_CONTENT_EMOJI -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_classify_desktop, parent, false)
                ContentEmojiViewHolder(inflate)
            }

            else -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_wallpaper, parent, false)
                ContentViewHolder(inflate)
            }
        }
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(R.id.iv_video_cover)
        val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
        val tvLikeCount: TextView = itemView.findViewById(R.id.tvLikeCount)
    }

    inner class ContentEmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(R.id.iv)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }
}
