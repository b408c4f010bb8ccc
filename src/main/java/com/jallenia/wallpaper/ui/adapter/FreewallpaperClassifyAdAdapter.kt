/*
 * Feeds a RecyclerView with wallpaper records and inserts an ad slot after every six of them, so
 * the list mixes two row types. Data enters only through updateData. It rebuilds or extends the
 * mixed items list and keeps records as the plain list without ads; getData returns that list, and
 * click positions are measured against it. getItemViewType picks the row type from each item's
 * class, onCreateViewHolder inflates the matching layout, and onBindViewHolder sizes wallpaper
 * rows by the display mode of the last updateData call and asks the hosting activity to fill ad
 * containers. The activity passed in must be a BaseActivity, because ad rows are cast to that type
 * when bound.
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
import com.allen.library.shape.ShapeLinearLayout
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.FreewallpaperClassifyTabRecord
import com.jallenia.wallpaper.util.DensityUtils
import com.ralterix.android.tools.common.clickDelay

class FreewallpaperClassifyAdAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the two values getItemViewType returns. onCreateViewHolder inflates the ad layout
     * only for TYPE_BANNER and the wallpaper layout for anything else.
     */
    companion object {
        private const val TYPE_BANNER = 1
        private const val TYPE_NORMAL = 2
    }

    /**
     * This is the mixed list actually shown: FreewallpaperClassifyTabRecord entries with an AdBean
     * after each run of six. RecyclerView positions index this list.
     */
    private val items = ArrayList<Any>()

    /**
     * Holds the records alone, in the order received, so their indexes ignore ad slots. getData
     * hands out this same list, not a copy.
     */
    private val records = ArrayList<FreewallpaperClassifyTabRecord>()

    //展示模式
    private var displayMode = 0

    /**
     * With append false, the list is rebuilt with an ad before record indexes 6, 12 and so on, so
     * 13 records become r0–r5, ad, r6–r11, ad, r12, which is 15 items. With append true, new
     * records continue after the last ad, and an ad is added whenever six records follow it.
     * Example: items has an ad at 6 and three records after it (size 10); while appending five
     * records, adding the fourth sees 13 - 7 = 6 and inserts an ad first. In both cases records
     * gets the new data at its end.
     */
    fun updateData(data: ArrayList<FreewallpaperClassifyTabRecord>, append:Boolean, displayMode: Int) {
        this.displayMode = displayMode
        if (append) {
            val s = items.size
            // An empty append inserts nothing and skips the notify call.
            if (data.size == 0) return
            // Holds the index of the last AdBean in items; it stays 0 when there is none.
            var adIndex = 0
            items.forEachIndexed { index, any ->
                if (any is AdBean) {
                    adIndex = index
                }
            }

            data.forEachIndexed { index, record ->
                val itemSectionNum = items.size - (adIndex + 1)
                if (itemSectionNum % 6 == 0 && itemSectionNum != 0) {
                    items.add(AdBean())
                    adIndex = items.size - 1
                }
                items.add(record)
            }
            // Only the appended tail, ads included, is announced, so rows already bound are not
            // rebound.
            notifyItemRangeInserted(s, items.size - s)
        } else {
            items.clear()
            // records is cleared only here; appends add to it without clearing.
            records.clear()
            data.forEachIndexed { index, record ->
                if (index % 6 == 0 && index != 0) {
                    items.add(AdBean())
                }
                items.add(record)
            }
            notifyDataSetChanged()
        }
        records.addAll(data)
    }

    private var listener: ((FreewallpaperClassifyTabRecord, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (FreewallpaperClassifyTabRecord, Int) -> Unit) {
        this.listener = listener
    }

    fun getData(): ArrayList<FreewallpaperClassifyTabRecord> = records

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AdBean -> TYPE_BANNER
        else -> TYPE_NORMAL
    }

    /**
     * Marks one ad slot. loaded turns true once the activity's onShow callback runs for this slot,
     * and nothing in this class sets it back.
     */
    inner class AdBean {
        var loaded = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WallpaperViewHolder -> {
                val layoutParams = holder.parentLayout.layoutParams
                // Modes 0, 1 and 2 give a 187dp row with likes and name. Mode 3 gives a 104dp row
                // with likes only, and mode 4 a 104dp row with neither. Any other value keeps
                // whatever height and visibility the recycled holder last had.
                when (displayMode) {
                    1, 0 -> {
                        layoutParams.height = DensityUtils.dp2px(187)
                        holder.likeLayout.visibility = View.VISIBLE
                        holder.nameText.visibility = View.VISIBLE
                    }

                    2 -> {
                        layoutParams.height = DensityUtils.dp2px(187)
                        holder.likeLayout.visibility = View.VISIBLE
                        holder.nameText.visibility = View.VISIBLE
                    }

                    3 -> {
                        layoutParams.height = DensityUtils.dp2px(104)
                        holder.likeLayout.visibility = View.VISIBLE
                        holder.nameText.visibility = View.GONE
                    }

                    4 -> {
                        layoutParams.height = DensityUtils.dp2px(104)
                        holder.likeLayout.visibility = View.GONE
                        holder.nameText.visibility = View.GONE
                    }
                }
                // Assigning the params back makes the view lay out again with the new height.
                holder.parentLayout.layoutParams = layoutParams
                val record = items[position] as FreewallpaperClassifyTabRecord
                Glide.with(holder.itemView.context)
                    .load(record.url)
                    .error(R.mipmap.ic_image_loding)
                    .into(holder.wallpaperImage)
                holder.likeCountText.text = record.collectNum.toString()
                holder.nameText.text = record.name
                holder.itemView.clickDelay {
                    // Passes the record's index in records, found by indexOf, so ad slots above it
                    // do not shift the number the listener receives.
                    listener?.invoke(record, records.indexOf(record))
                }
            }

            is AdViewHolder -> {
                // Nothing is requested when the ad layout keeps the container hidden.
                if (holder.viewAd.visibility == View.VISIBLE) {
                    val bean = items[position] as AdBean
                    // The flag is set whatever the callback reports. After its first callback, a
                    // slot requests again only in a holder that last showed another slot.
                    if (!bean.loaded || holder.viewAd.tag !== bean) {
                        // The tag ties the container to the slot it now shows, and the identity
                        // check above compares against it on the next bind.
                        holder.viewAd.tag = bean
                        holder.viewAd.removeAllViews()
                        (activity as BaseActivity<*,*>).loadAd(
                            holder.viewAd,
                            "FreewallpaperClassifyAdAdapter",
                            onShow = { view, isBannerAd, code ->
                            bean.loaded = true
                        })
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_BANNER) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_freewallpaper_classify_ad,
                parent, false
            )
            return AdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_freewallpaper_classify_wallpaper,
                parent,
                false
            )
            WallpaperViewHolder(view)
        }
    }

    private inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewAd = view.findViewById<FrameLayout>(R.id.viewAd)
    }

    private inner class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentLayout = itemView.findViewById<ConstraintLayout>(R.id.clParent)
        val wallpaperImage = itemView.findViewById<ImageView>(R.id.ivWallpaper)
        val likeLayout = itemView.findViewById<ShapeLinearLayout>(R.id.sllLike)
        val likeCountText = itemView.findViewById<TextView>(R.id.tvNumLike)
        val nameText = itemView.findViewById<TextView>(R.id.tvWallpaperName)
    }
}
