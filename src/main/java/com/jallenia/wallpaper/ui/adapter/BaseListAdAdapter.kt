/*
 * Builds a RecyclerView grid that mixes caller entries with full-width ad rows, and with a
 * full-width placeholder row when the list is empty. setData turns the caller's list into items,
 * adding an AdItem after a fixed number of rows. data keeps the same entries without ads, so click
 * callbacks can report data indexes. Ads only start loading through onVisibleRangeChanged, which
 * attachRecyclerView wires to a RecyclerViewVisibleDetector and which asks for a payload 1 rebind
 * of at most one unshown ad. That rebind runs loadFeedAd, whose callbacks store the loaded view on
 * the AdItem for later full binds to attach.
 */
package com.jallenia.wallpaper.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.util.RecyclerViewVisibleDetector
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder
import unnamed.FeedAdLoader
import com.ralterix.android.tools.common.clickDelay

/**
 * Subclasses supply the layouts, the grid width and the ad spacing; context is passed to the
 * layout manager and to FeedAdLoader.
 */
abstract class BaseListAdAdapter<T : Any> constructor(
    private val context: FragmentActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Caller entries in order, with no ads or placeholder; click callbacks report indexes into
     * this list, not adapter positions.
     */
    val data: ArrayList<T> = arrayListOf()
    /**
     * Adapter-position list of caller entries, AdItem rows and, for an empty list, one
     * PlaceholderItem; getItemCount and getItemViewType read it.
     */
    private val items: ArrayList<Any> = arrayListOf()
    private var recyclerView: RecyclerView? = null
    private var visibleDetector: RecyclerViewVisibleDetector? = null

    private var headerView: View? = null
    fun setHeaderView(v: View) { headerView = v }

    private var itemClickListener: ((T, Int) -> Unit)? = null
    private var itemLongClickListener: ((T, Int) -> Unit)? = null
    private var clickViewIds: List<Int>? = null
    private var childClickListener: ((Int, T, Int) -> Unit)? = null
    private var longClickViewIds: List<Int>? = null
    private var childLongClickListener: ((Int, T, Int) -> Unit)? = null
    private var adEnabled: Boolean = true
    private var anchorPosition: Int = -1
    private var anchorOffset:   Int = -1
    /**
     * Grid columns; each caller entry takes one cell, while every ad or placeholder row takes all
     * of them.
     */
    abstract val spanCount: Int

    abstract val itemLayoutId: Int

    /**
     * Rows of data between two ads, so one ad goes in per spanCount * adRowInterval entries.
     */
    abstract val adRowInterval: Int

    /**
     * Row before which the first ad goes; when it equals adRowInterval, the regular spacing
     * applies from the start.
     */
    abstract val adFirstRow: Int

    abstract fun bindItem(holder: BaseListAdViewHolder, item: T)

    abstract val adContainerId: Int

    abstract val adLayoutId: Int

    /**
     * Append keeps existing items and continues the ad spacing from the last ad; otherwise both
     * lists are rebuilt and a whole-set change is signalled. An empty append returns before
     * changing anything, while an empty replace shows the placeholder.
     */
    fun setData(dataList: List<T>, isAppend: Boolean = false) {
        if (isAppend) {
            val oldSize = items.size
            if (dataList.isEmpty()) {
                return
            }
            // find the index of the last ad item
            var lastAdIndex: Int = -1
            // If no ad exists yet, lastAdIndex stays -1, so the count starts at the first entry
            // of items.
            items.forEachIndexed { index, obj ->
                if (obj is AdItem) {
                    lastAdIndex = index
                }
            }
            dataList.forEach {
                // Counts entries after the last ad. Example: spanCount 2, adRowInterval 3, last ad
                // at index 8, items size 15 gives 6, so an ad goes in at index 15 before the next
                // entry.
                val rowsSinceAnchor = items.size - (lastAdIndex + 1)
                if (rowsSinceAnchor % (spanCount * adRowInterval) == 0 && rowsSinceAnchor != 0 /* now is anchor row */) {
                    val adItem = AdItem()
                    // position is read only for the log line in loadFeedAd.
                    adItem.position = items.size
                    items.add(adItem)
                    lastAdIndex = items.size - 1
                }
                items.add(it)
            }
            // The inserted range covers both the new ads and the new entries.
            notifyItemRangeInserted(oldSize, items.size - oldSize)
            visibleDetector?.reset()
        } else {
            items.clear()
            data.clear()
            if (dataList.isEmpty()) {
                items.add(PlaceholderItem())
            } else {
                var adCount = 0
                dataList.forEachIndexed { index, t ->
                    if (adFirstRow != adRowInterval) { // first row special
                        // Example: spanCount 2, adFirstRow 1, adRowInterval 3 gives data indexes
                        // 2, 8, 14. Ads then sit after the first row and after every three rows of
                        // two.
                        val nextAdIndex = spanCount * (adRowInterval * adCount + adFirstRow)
                        if (index == nextAdIndex) {
                            val adItem = AdItem()
                            adItem.position = items.size
                            items.add(adItem)
                            adCount++
                        }
                        items.add(t)
                    } else { // first row normal
                        // Example: spanCount 2, adRowInterval 3 puts ads before data indexes 6, 12
                        // and so on, never before the first entry.
                        if (index % (spanCount * adRowInterval) == 0 && index != 0 /* now is anchor row */) {
                            val adItem = AdItem()
                            adItem.position = items.size
                            items.add(adItem)
                        }
                        items.add(t)
                    }
                }
            }
            visibleDetector?.reset()
            notifyDataSetChanged()
        }

        // save to single data struct
        data.addAll(dataList)
    }

    /**
     * Marks the empty-list row, which uses view type 0 and R.layout.item_empty.
     */
    private class PlaceholderItem
    private class ItemViewHolder(view: View) : BaseListAdViewHolder(view)
    private class AdViewHolder(view: View) : BaseListAdViewHolder(view)
    private class EmptyViewHolder(view: View) : BaseListAdViewHolder(view)
    /**
     * State per ad that outlives view holders. shown means a load was started or finished. loading
     * blocks new loads in onVisibleRangeChanged. adView holds the loaded view for full binds.
     */
    private class AdItem {
        var position: Int = -1
        var shown: Boolean = false
        var loading: Boolean = false
        var adView: View? = null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The same numbers drive the span lookup and onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is PlaceholderItem -> 0
            is AdItem -> 2
            else -> 1
        }
    }

    fun attachRecyclerView(rv: RecyclerView) {
        recyclerView = rv
        rv.adapter = this
        // Ad holders are dropped instead of pooled, so a holder whose container holds one ad's
        // view is never reused for another ad row.
        rv.recycledViewPool.setMaxRecycledViews(2, 0)
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (getItemViewType(position)) {
                    1 -> 1        // 正常内容占 1 格
                    else -> spanCount        // 其他占满整行
                }
            }
        }
        rv.layoutManager = layoutManager
        // This callback is the only place in this class that triggers ad loading.
        visibleDetector = RecyclerViewVisibleDetector(rv) { firstVisibleItem, lastVisibleItem ->
            onVisibleRangeChanged(firstVisibleItem, lastVisibleItem)
        }
    }

    /**
     * Ranges reaching outside items are ignored. No load starts while any ad is loading; otherwise
     * the first unshown AdItem in the visible range gets payload 1.
     */
    fun onVisibleRangeChanged(firstVisibleItem: Int, lastVisibleItem: Int) {
        if (firstVisibleItem < 0 || lastVisibleItem < 0) return
        if (firstVisibleItem >= items.size) return
        if (lastVisibleItem >= items.size) return

        // are there loading ads
        var isAnyAdLoading = false
        items.forEach {
            if (it is AdItem) {
                if (it.loading) {
                    isAnyAdLoading = true
                }
            }
        }

        // only show one ad each time
        val adPosition = (firstVisibleItem..lastVisibleItem).firstOrNull { position ->
            (items.getOrNull(position).let { it as? AdItem }?.shown ?: true).not().apply {
                // Non-ad positions count as shown through ?: true, so the predicate is true only
                // for an AdItem with shown false. This block returns true for that item and
                // otherwise yields false.
                if (this) {
                    return@firstOrNull true
                }
            }
        } ?: -1
        Log.d("recycleview", "loadFeed visible from $firstVisibleItem, end ${lastVisibleItem}, isAnyAdLoading $isAnyAdLoading, adPosition $adPosition")
        if (adPosition >= 0 && !isAnyAdLoading) {
            // Payload 1 takes the partial-bind branch instead of a full rebind.
            notifyItemChanged(adPosition, 1)
        }
    }

    /**
     * Without payloads, super forwards to the two-argument onBindViewHolder. Payload 1 starts a
     * load for an unshown ad bound to an AdViewHolder, and any other payload runs a full bind,
     * once per such payload.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { payload ->
                when (payload) {
                    1 -> {
                        val item = items.getOrNull(position)
                        if (item != null && item is AdItem && holder is AdViewHolder) {
                            if (item.shown.not()) {
                                // shown is set before loading, so a second payload 1 for the same
                                // row starts no second load.
                                item.shown = true
                                loadFeedAd(holder, item)
                            }
                        }
                    }
                    else -> {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }
        }
    }

    /**
     * Each of the three callbacks clears loading. The first and third also mark the ad shown, and
     * the first and second store the ad view that a later full bind attaches.
     */
    private fun loadFeedAd(holder: AdViewHolder, adItem: AdItem) {
        val position = adItem.position
        Log.d("recycleview", "start to load feed ad for $position")
        adItem.loading =  true
        val feedAdContainer = holder.getViewOrNull<ViewGroup>(adContainerId) ?: return
        FeedAdLoader.load(
            context,
            feedAdContainer,
            {
                adItem.adView = it.adView
                adItem.loading = false
                adItem.shown =  true
                // The container then sizes to its content.
                feedAdContainer.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            },
            { ad, _, _ ->
                adItem.adView = ad.adView
                adItem.loading = false
            },
            {
                adItem.adView = null
                adItem.loading = false
                adItem.shown =  true
            }
        )
    }

    fun setItemClickListener(listener: (T, Int) -> Unit) {
        itemClickListener = listener
    }

    // The spirit screens call these under other names.
    fun setOnDataClickListener(listener: (T, Int) -> Unit) = setItemClickListener(listener)
    fun setOnItemClickAction(listener: (T, Int) -> Unit) = setItemClickListener(listener)
    fun attachToRecyclerView(rv: RecyclerView) = attachRecyclerView(rv)
    fun setDataList(dataList: List<T>) = setData(dataList)
    /**
     * With isAppend false, these replace the whole list exactly as setData does.
     */
    fun addDataList(dataList: List<T>, isAppend: Boolean) = setData(dataList, isAppend)
    fun setListData(dataList: List<T>, isAppend: Boolean) = setData(dataList, isAppend)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            1 -> LayoutInflater.from(parent.context).inflate(itemLayoutId, parent,false)
            2 -> LayoutInflater.from(parent.context).inflate(adLayoutId, parent,false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent,false)
        }
        return when (viewType) {
            1 -> ItemViewHolder(view)
            2 -> AdViewHolder(view)
            else -> EmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // The unchecked cast holds because view type 1 covers every entry that is neither
                // AdItem nor PlaceholderItem, which leaves only caller entries of type T.
                val bean = items[position] as T
                bindItem(holder, bean)

                // 单击
                if (itemClickListener != null) {
                    // indexOf matches by equality, so with duplicate equal entries the first one's
                    // index is reported.
                    holder.itemView.clickDelay {
                        // 使用实际数据列表和位置
                        itemClickListener!!(bean, data.indexOf(bean))
                    }
                }

                // 长按
                if (itemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener { view ->
                        itemLongClickListener!!(bean, data.indexOf(bean))
                        true
                    }
                }

                // 子控件点击
                val adIds = clickViewIds
                // Each id in clickViewIds that resolves to a view gets a handler that passes the
                // id, the entry and its data index.
                if (!adIds.isNullOrEmpty() && childClickListener != null) {
                    adIds.forEach { adId ->
                        holder.getViewOrNull<View>(adId)?.clickDelay {
                            childClickListener!!(adId, bean, data.indexOf(bean))
                        }
                    }
                }

                // 子控件长按
                val longIds = longClickViewIds
                if (!longIds.isNullOrEmpty() && childLongClickListener != null) {
                    longIds.forEach { longId ->
                        holder.getViewOrNull<View>(longId)?.setOnLongClickListener { view ->
                            childLongClickListener!!(longId, bean, data.indexOf(bean))
                            true
                        }
                    }
                }
            }
            is AdViewHolder -> {
                val item = items.getOrNull(position) ?: return
                if (item !is AdItem) return
                Log.d("recycleview", "bind ad $item for position $position")
                val feedAdContainer = holder.getViewOrNull<ViewGroup>(adContainerId) ?: return
                // Only shown ads are filled; an unshown row keeps its inflated container until
                // payload 1 arrives.
                if (item.shown) {
                    val adView = item.adView
                    val parent = adView?.parent
                    if (parent is ViewGroup) {
                        // A View can have only one parent, and addView throws if it already has
                        // one, so the ad view is detached from the container it was last bound in.
                        parent.removeView(adView)
                    }
                    feedAdContainer.removeAllViews()
                    if (adView != null) {
                        feedAdContainer.addView(adView)
                    } else {
                        // When shown is set but no view was stored, the container only wraps its
                        // content.
                        feedAdContainer.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    }
                }
            }
            is EmptyViewHolder -> {
                // The placeholder row shows the header view at the RecyclerView's height. Without
                // a header or RecyclerView the container stays empty, and the return inside let
                // leaves onBindViewHolder.
                holder.getViewOrNull<LinearLayout>(R.id.container)?.let { llContainer ->
                    llContainer.removeAllViews()
                    val header = headerView ?: return
                    val parent = recyclerView
                    if (parent != null) {
                        llContainer.addView(
                            header, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                parent.height)
                        )
                    }
                }

            }
        }
    }
}
