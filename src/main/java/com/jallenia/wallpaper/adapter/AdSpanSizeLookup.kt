/*
 * Gives ordinary items one grid column and makes ad and empty rows take the adapter's full
 * spanCount, so they stretch across the grid.
 */
package com.jallenia.wallpaper.adapter

import androidx.recyclerview.widget.GridLayoutManager

class AdSpanSizeLookup() : GridLayoutManager.SpanSizeLookup() {
    lateinit var adapter: BaseListAdAdapter<*>

    override fun getSpanSize(position: Int): Int {
        return if (adapter.getItemViewType(position) == adapter.itemType) 1 else adapter.spanCount;
    }
}
