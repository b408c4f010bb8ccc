package com.jallenia.wallpaper.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AdScrollListener() : RecyclerView.OnScrollListener() {
    lateinit var adapter: BaseListAdAdapter<*>
    lateinit var recyclerView: RecyclerView

    /**
     * Loads only if the range is unchanged since it was recorded, so that the list has settled.
     * The pending range is cleared once it is loaded.
     */
    private fun applyScrollRange(first: Int, adapter: BaseListAdAdapter<*>, last: Int) {
        if (first == adapter.pendingStart && last == adapter.pendingEnd) {
            adapter.canLoadAd(true, first, last)
            adapter.pendingStart = -1
            adapter.pendingEnd = -1
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        var firstVisible  = -1
        var lastVisible = -1
        when(newState){
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                adapter.canLoadAd(false)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = recyclerView.layoutManager
                when (layoutManager) {
                    is GridLayoutManager -> {
                        firstVisible = layoutManager.findFirstVisibleItemPosition()
                        lastVisible = layoutManager.findLastVisibleItemPosition()
                        // A later stop within the second replaces the pending range, so only
                        // the last range is loaded.
                        adapter.pendingStart = firstVisible
                        adapter.pendingEnd = lastVisible
                    }
                }
                // With a non-grid layout manager both positions stay -1. That matches the cleared
                // pending range, so ads are re-enabled without a rebind.
                this.recyclerView.postDelayed({
                    applyScrollRange(firstVisible, adapter, lastVisible)
                }, 1_000)
            }
        }

    }
}
