/*
 * Shows copy-writing text records in a RecyclerView with ad rows mixed in. updateList fills models
 * with the records alone and items with the records plus AdBean markers; the adapter counts and
 * binds items, while clicks report the record with its index in models. getItemViewType returns 1
 * for markers and 2 for records, which onCreateViewHolder maps to the text ad layout or the text
 * layout. Each ad row asks the activity, cast to BaseActivity, for an ad until that slot has shown
 * one.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.CopyWritingListRecord
import unnamed.ThemeState
import com.ralterix.android.tools.common.clickDelay

class CopyTextListDataAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set through setListener; while null, taps on records do nothing.
     */
    private var listener: ((bean: Any, position: Int) -> Unit)? = null
    private val items = arrayListOf<Any>()
    private val models = arrayListOf<Any>()


    /**
     * 更新数据
     * @param list 数据
     * @param isAppend 是否列表追加，true为追加，false为刷新
     */
    fun updateList(list: List<Any>, isAppend: Boolean) {
        if (!isAppend) {
            items.clear()
            models.clear()
            models.addAll(list)

            // Counts records from index 4 on and is tested before the increment, so ads land when
            // it reaches 6, 12 and so on. With 16 records, ads sit before indices 3, 9 and 15.
            var mBanner = 1

            // an ad before the fourth item, then one every six items
            list.forEachIndexed { index, any ->
                val model = any as CopyWritingListRecord
                if (index == 3) {
                    items.add(AdBean())
                } else {
                    if (index >= 4) {
                        if (mBanner % 6 == 0) {
                            items.add(AdBean())
                        }
                        mBanner++
                    }
                }
                model.position = index
                items.add(model)
            }
        } else {
            // An empty append returns before notifyDataSetChanged, so nothing changes.
            if (list.isEmpty()) {
                return
            }
            models.addAll(list)
            // Index of the last marker in items, or 0 when there is none.
            var lastIndex = 0
            items.forEachIndexed { index, bean ->
                if (bean is AdBean) {
                    lastIndex = index
                }
            }
            // Every branch gives the number of items after the last marker. Example: 10 records
            // loaded put markers at items indices 3 and 10 with size 12, so k starts at 1 and the
            // next ad comes before the sixth appended record, overall record 15, keeping the 3, 9,
            // 15 spacing.
            var k = when {
                ThemeState.isGridTheme() -> {
                    items.size - (lastIndex + 1)
                }

                ThemeState.isCompactTheme() -> {
                    items.size - (lastIndex + 1)
                }

                ThemeState.isClassicTheme() -> {
                    items.size - (lastIndex + 1)
                }

                else -> {
                    items.size - (lastIndex + 1)
                }
            }
            list.forEachIndexed { index, any ->
                val model = any as CopyWritingListRecord
                if (k % 6 == 0) {
                    items.add(AdBean())
                }
                // position is the index within models.
                k++
                model.position = models.size - list.size + index
                items.add(model)
            }
        }
        // Rebinds every row; ad rows skip a reload through the loaded flag and tag check.
        notifyDataSetChanged()
    }

    /**
     * 获取数据源模型
     */
    fun getModels() = models

    /** The list keeps no selection, so there is nothing to clear. */
    fun clearSelection() {}

    fun setListener(listener: (bean: Any, position: Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is AdBean) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val item = items[position]
            // Non-record items return early and leave the holder's old text and click handlers in
            // place.
            if (item !is CopyWritingListRecord) {
                return
            }
            // indexOf gives -1 if the record is not in models, and both click handlers then ignore
            // the tap.
            val index = models.indexOf(item)
            holder.apply {
                contentView.text = item.content
                // The text view and its container both send the same record and index, so a tap on
                // either reaches the listener.
                contentView.clickDelay {
                    if (listener != null && index != -1) {
                        listener!!.invoke(item, index)
                    }
                }
                container.clickDelay {
                    if (listener != null && index != -1) {
                        listener!!.invoke(item, index)
                    }
                }
            }
        } else if (holder is AdViewHolder) {
            if (holder.ivAd.visibility == View.VISIBLE) {
                val adBean = items[position] as AdBean
                // Loads until onShow marks this AdBean, or again when this holder last showed
                // another slot. activity must be a BaseActivity, or the cast throws.
                if (!adBean.loaded || holder.ivAd.tag !== adBean) {
                    holder.ivAd.tag = adBean
                    holder.ivAd.removeAllViews()
                    (activity as BaseActivity<*, *>).loadAd(
                        holder.ivAd,
                        "CopyTextListDataAdapter",
                        onShow = { _, _, _ ->
                            adBean.loaded = true
                        }
                    )
                }
            }
            return
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            AdViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wallpaper_text_ad_layout, parent, false)
            )
        } else {
            ContentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_copy_txt_layout, parent, false)
            )
        }
    }


    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: TextView = itemView.findViewById(R.id.tv_item_copy_content)
        val container: ConstraintLayout = itemView.findViewById(R.id.cl_copy_txt)
    }


    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }


    /**
     * Marker for one ad slot; the ad row stores it in the container tag and compares by identity,
     * and onShow sets loaded.
     */
    private class AdBean {
        var loaded: Boolean = false
    }
}
