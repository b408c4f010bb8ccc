/*
 * Runs a grid RecyclerView adapter that mixes ad slots in among the caller's items, and shows one
 * placeholder row when the list is empty. updateData builds the private items list from data
 * entries, AdBean slots or a single EmptyItem, while data holds only the caller's entries, and
 * click callbacks report positions in data. getItemViewType sorts entries into three types, and
 * onCreateViewHolder and onBindViewHolder inflate and fill the matching holders. Binding an empty
 * ad slot starts a request only while adsEnabled is set and adLoading is clear, so at most one
 * request runs at a time. canLoadAd switches adsEnabled and re-binds the unloaded slots in a
 * visible range.
 */
package com.jallenia.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.R
import unnamed.AdData
import unnamed.AdManager
import unnamed.FeedAdLoader
import com.ralterix.android.tools.common.clickDelay

abstract class BaseListAdAdapter<T : Any> (private val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**布局id*/
    abstract val adLayoutId: Int
    abstract val itemLayoutId: Int
    /**广告容器id*/
    abstract val adContainerId: Int
    /**加载广告的偏移量*/
    abstract val adOffset: Int
    /**加载广告的间隔*/
    abstract val adInterval: Int
    /**列表每列数量*/
    abstract val spanCount: Int

    /**
     * When set, binding the empty row puts this view into its container at the RecyclerView's full
     * height.
     */
    private var emptyView: View? = null
    private var recyclerView: RecyclerView? = null

    /**点击事件监听*/
    private var itemClickListener: ((item: Any, position:Int) -> Unit)? = null
    private var itemLongClickListener: ((item: Any, position:Int) -> Unit)? = null

    private var clickViewIds: List<Int>? = null
    private var childClickListener: ((viewId:Int, item: Any, position:Int) -> Unit)? = null
    private var longClickViewIds: List<Int>? = null
    private var childLongClickListener: ((viewId:Int, item: Any, position:Int) -> Unit)? = null

    /**广告加载锁*/
    private var adLoading = false
    /**
     * Set by canLoadAd; while it is false, binding an ad slot starts no new request.
     */
    private var adsEnabled = true

    /**
     * State of one ad slot: ad is the loaded ad, loading marks a request in flight, done a
     * finished load and failed an error; binding never requests again for a slot with loading,
     * done or failed set.
     */
    private class AdBean(){
        var ad: AdData?= null
        var loading = false
        var done = false
        var failed = false
    }

    /**
     * Placed as the only entry of items when updateData replaces the list with an empty one.
     */
    private class EmptyItem(){}

    /**
     * Visible range recorded when scrolling stops; -1 means nothing is pending.
     */
    internal var pendingStart = -1
    internal var pendingEnd = -1

    private var visibleStart = -1
    private var visibleEnd = -1

    /**
     * Disabling only clears the flag. Enabling with both bounds re-binds each AdBean inside the
     * range that has no ad and is neither loading nor done, so onBindViewHolder can start its
     * request; e.g. items [A, B, Ad, C] with range 0..3 calls notifyItemChanged(2).
     */
    internal fun canLoadAd(enabled: Boolean, firstVisible: Int = -1, lastVisible: Int = -1){
        adsEnabled = enabled
        if (enabled){
            // With either bound missing, ads are enabled but no slot is re-bound.
            if(firstVisible==-1)return
            if(lastVisible==-1)return
            visibleStart = firstVisible
            visibleEnd = lastVisible
            val adsToLoad = items.withIndex()
                .filter { (idx, it) ->
                    idx in firstVisible..lastVisible &&  it is AdBean && it.ad == null && it.loading.not() && it.done.not()
                }
                .map { (idx, _) -> idx }
            for (pos in adsToLoad) {
                notifyItemChanged(pos)
            }
        }
    }

    private class EmptyViewHolder(view: View) : BaseViewHolder(view)
    private class AdViewHolder(view: View) : BaseViewHolder(view)
    private class ItemViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Empty is 0, item 1, ad 2; itemType is internal because AdSpanSizeLookup compares span sizes
     * against it.
     */
    private val adType = 2
    internal val itemType = 1
    private var emptyType = 0

    /**
     * Only the caller's entries, in order, with no ad slots; listener positions index into this
     * list.
     */
    val data: ArrayList<Any> = ArrayList()

    abstract fun bindItem(holder: BaseViewHolder, item: Any)

    /**
     * What the adapter shows: caller entries with AdBean slots between them, or a single
     * EmptyItem.
     */
    private val items = ArrayList<Any>()
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is AdBean -> adType
            is EmptyItem -> emptyType
            else -> itemType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder){
            // return@let leaves only this block, so the container stays cleared when either the
            // empty view or the RecyclerView is missing.
            val container = holder.getViewOrNull(R.id.container) as? LinearLayout
            container?.let {
                it.removeAllViews()
                val child = emptyView?:return@let
                val list = recyclerView?:return@let
                it.addView(child, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, list.height))
            }
        } else if (holder is ItemViewHolder) {
            val item = items[position]
            bindItem(holder, item)
            if (itemClickListener != null) {
                holder.itemView.clickDelay {
                    // The position is looked up at click time with indexOf, so ad slots are not
                    // counted: in items [A, B, Ad, C], a click on C reports 2.
                    itemClickListener!!.invoke(item, data.indexOf(item))
                }
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener {
                    itemLongClickListener!!.invoke(item, data.indexOf(item))
                    true
                }
            }
            // Each listed id found in the layout gets the child listener; ids that are not found
            // are skipped.
            clickViewIds?.let {
                if(it.isEmpty().not() && childClickListener!=null){
                    it.forEach { itemId ->
                        holder.getViewOrNull(itemId)?.clickDelay {
                            childClickListener!!.invoke(itemId, item, data.indexOf(item))
                        }
                    }
                }
            }
            longClickViewIds?.let {
                if(it.isEmpty().not() && childLongClickListener!=null){
                    it.forEach { itemId ->
                        holder.getViewOrNull(itemId)?.setOnLongClickListener { _ ->
                            childLongClickListener!!.invoke(itemId, item, data.indexOf(item))
                            true
                        }
                    }
                }
            }
        }else if (holder is AdViewHolder) {
            val adItem = items[position] as AdBean
            // The container is cleared on every bind. An ad with a view is moved into it, an ad
            // without a view is drawn by FeedAdLoader.showAd, and a slot with no ad may start a
            // new request.
            val adContainer = holder.getViewOrNull(adContainerId) as? ViewGroup
            adContainer?.let {
                it.removeAllViews()
                val ad = adItem.ad
                if (ad?.adView != null) {
                    ad.adView?.let { view ->
                        if (AdManager.isAdEnabled()) {
                            (view.parent as? ViewGroup)?.removeView(view)
                            adContainer.addView(view)
                        }
                    }
                } else {
                    if (ad != null) {
                        if (AdManager.isAdEnabled()) {
                            // The callback clears the stored ad, so a later bind treats the slot
                            // as having no ad.
                            FeedAdLoader.showAd(activity, adContainer, ad) { adItem.ad = null }
                        }
                    } else if (!adItem.done && !adItem.loading && !adItem.failed && adsEnabled && !adLoading) {
                        // Both flags are set before the request, so a rebind while it is in flight
                        // cannot start a second one.
                        adItem.loading = true
                        adLoading = true
                        FeedAdLoader.load(
                            context = activity,
                            container = adContainer,
                            onLoaded = { _ -> },
                            onClosed = { ad, done, done2 ->
                                adItem.ad = ad
                                adItem.done = true
                                adItem.loading = false
                                adContainer.postDelayed({
                                    // The adapter-wide lock is released 500 ms after the callback,
                                    // not at once, so the next slot's request waits that long.
                                    adLoading = false
                                }, 500)
                            },
                            onError = {
                                adItem.ad = null
                                adItem.loading = false
                                adItem.failed = true
                                adContainer.postDelayed({
                                    adLoading = false
                                }, 500)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Any type other than ad or item gets the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == adType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(adLayoutId, parent, false)
            AdViewHolder(view)
        }
        else if(viewType == itemType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(itemLayoutId, parent, false)
            ItemViewHolder(view)
        }
        else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view)
        }
    }

    fun updateData(dataList: List<T>, add: Boolean) {
        if (add) {
            // Appends: start is the first new position, used for notifyItemRangeInserted.
            val start = items.size
            if(dataList.isEmpty())return
            var itemCount = 0
            // itemCount ends as the index of the last AdBean, or 0 when there is none.
            for ((i, child) in items.withIndex()) {
                if (child is AdBean) {
                    itemCount = i
                }
            }
            dataList.forEach {
                val itemSize = items.size - (itemCount + 1)
                // itemSize counts the entries after that index. With spanCount 3 and adInterval 2,
                // a slot is added once 6 entries follow the last ad: last ad at 6 and size 13 give
                // 13 - 7 = 6, so a slot goes in at 13.
                if (itemSize % (spanCount * adInterval) == 0 && itemSize != 0) {
                    items.add(AdBean())
                    itemCount = items.size - 1
                }
                items.add(it)
            }
            notifyItemRangeInserted(start, items.size - start)
        } else {
            items.clear()
            data.clear()
            if (dataList.isEmpty()) {
                items.add(EmptyItem())
            } else {
                // A single entry is followed by one ad slot.
                if(dataList.size<2){
                    items.add(dataList[0])
                    items.add(AdBean())
                }else{
                    var count = 0
                    for ((i, i1) in dataList.withIndex()) {
                        if(adOffset==adInterval){
                            // A slot goes before every spanCount*adInterval-th entry; with
                            // spanCount 2 and adInterval 3, before indexes 6, 12 and so on.
                            if(i%(spanCount * adInterval) == 0 && i != 0){
                                items.add(AdBean())
                            }
                            items.add(i1)
                        }else{
                            // Slots go before index spanCount*(adInterval*count+adOffset); with
                            // spanCount 2, adOffset 1 and adInterval 3, that is indexes 2, 8, 14.
                            if (i == spanCount*(adInterval*count+adOffset)) {
                                items.add(AdBean())
                                count+=1
                            }
                            items.add(i1)
                        }
                    }
                }
            }
            notifyDataSetChanged()
        }
        // data receives the caller's entries in both modes, after items has been built.
        data.addAll(dataList)
    }

    /**整体点击监听*/
    fun setItemClickListener(listener: (item: Any, position:Int) -> Unit){
        // The listener is attached only when a holder is bound, so rows already on screen get it
        // only after they are bound again.
        itemClickListener = listener
    }
}
