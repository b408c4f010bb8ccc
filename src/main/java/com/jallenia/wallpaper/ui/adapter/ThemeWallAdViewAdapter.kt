/*
 * Shows theme records in a RecyclerView with an ad slot after every record. updateRecords rebuilds
 * or extends two lists: items is the flattened display list, and records holds only the records.
 * getItemViewType tells the two kinds apart, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder binds either two preview images with click handlers that report to the
 * listener, or an ad request that runs at most once per slot after it succeeds.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.ThemeListRecords
import com.ralterix.android.tools.common.clickDelay

class ThemeWallAdViewAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Display list: records sit at even positions and AdBean markers at odd positions, e.g. two
     * records give [r0, ad, r1, ad].
     */
    private val items: ArrayList<Any> = ArrayList()
    /**
     * Records only, in display order; a record's index here is the order passed to the listener.
     */
    private val records: ArrayList<Any> = ArrayList()
    /**
     * Called with the record, its index in records (or -2 for the download button), and the
     * clicked image URL (empty for download).
     */
    private var listener: ((ThemeListRecords, Int, String) -> Unit?)? = null


    /**
     * A refresh (isLoadMore false) replaces everything, e.g. three records give six items. A
     * load-more appends to both lists. Every element must be a ThemeListRecords, or the cast below
     * throws.
     */
    fun updateRecords(newItems: List<Any>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            // 这是首次加载或刷新，清空原有数据并添加新数据
            items.clear()
            records.clear()
            records.addAll(newItems)
            newItems.forEach {
                it as ThemeListRecords
                items.add(it)
                items.add(AdBean())
            }
        } else {
            // 这是加载更多，追加新数据
            if (newItems.isEmpty()) {
                return
            }
            records.addAll(newItems)
            newItems.forEach {
                it as ThemeListRecords
                items.add(it)
                items.add(AdBean())
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, so changes made by a caller also change the order lookups
     * used for clicks.
     */
    fun getRecordList(): ArrayList<Any> {
        return records
    }

    fun setOnItemClickListener(listener: (ThemeListRecords, Int, String) -> Unit?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These values must match the check in onCreateViewHolder: 1 inflates the ad layout and
     * anything else inflates the content layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AdBean -> 1 // 广告类型
            else -> 2 // 内容类型
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val item = items[position]
                if (item is ThemeListRecords) {
                    // Finds the first record equal to this item. For example, display position 4
                    // maps to index 2, and -1 means no match, which disables the image clicks.
                    val order = records.indexOf(item)
                    // When urlList is empty, no images or click handlers are bound for this item.
                    if (item.urlList.isNotEmpty()) {
                        Glide.with(holder.ivContent)
                            .applyDefaultRequestOptions(
                                RequestOptions().transform(CenterCrop(), RoundedCorners(6))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .error(R.mipmap.ic_image_loding)
                                    .placeholder(R.mipmap.ic_image_loding)
                            )
                            .load(item.urlList[0])
                            .into(holder.ivContent)

                        // With only one URL, getOrNull(1) gives a null model, which Glide treats
                        // as a failed load and shows the error drawable.
                        Glide.with(holder.ivSecond)
                            .applyDefaultRequestOptions(
                                RequestOptions()
                                    .transform(CenterCrop(), RoundedCorners(6))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .error(R.mipmap.ic_image_loding)
                                    .placeholder(R.mipmap.ic_image_loding)
                            )
                            .load(item.urlList.getOrNull(1))
                            .into(holder.ivSecond)
                        // The download button reports index -2 so the listener can tell it apart
                        // from an image click.
                        holder.downloadLayout.clickDelay {
                            listener?.invoke(item, -2, "")
                        }
                        holder.ivContent.clickDelay {
                            if (order != -1) {
                                listener?.invoke(item, order, item.urlList[0])
                            }
                        }
                        holder.ivSecond.clickDelay {
                            // The second image reports a click only when a second URL exists.
                            if (order != -1 && item.urlList.size > 1) {
                                listener?.invoke(item, order, item.urlList[1])
                            }
                        }
                    }
                } else {
                    (holder as ContentViewHolder).ivContent.setImageResource(R.mipmap.ic_null_data)
                }
            }

            is AdViewHolder -> {
                // The ad is requested only while the ad container is visible.
                if (holder.ivAd.visibility == View.VISIBLE) {
                    // 广告位item展示
                    val adBean = items[position] as AdBean
                    // The flag is set only when the show callback fires, so later binds of this
                    // slot make no new request. A refresh creates new AdBean objects, so ads are
                    // requested again.
                    if (!adBean.shown) {
                        (activity as BaseActivity<*, *>).showAd(
                            holder.ivAd,
                            "ThemeWallAdViewAdapter",
                            showCallBack = { _, _, _ ->
                                adBean.shown = true
                            })
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            return AdViewHolder(
                view
            )
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_theme_all_ad, parent, false)
        return ContentViewHolder(
            view
        )
    }

    inner class AdBean {
        var shown = false
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById<ImageView>(R.id.iv1)
        val ivSecond: ImageView = itemView.findViewById<ImageView>(R.id.iv2)
        val downloadLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_download)

    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById<FrameLayout>(R.id.item_wallpaper_ad)
    }

}
