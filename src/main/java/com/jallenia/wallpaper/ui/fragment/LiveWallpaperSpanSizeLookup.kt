/*
 * Sets the span sizes for the grid: an item whose adapter view type is 2 fills a whole row of
 * spanCount columns, and every other item takes one column.
 */
package com.jallenia.wallpaper.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LiveWallpaperSpanSizeLookup(private val recyclerView: RecyclerView, private val spanCount: Int) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // View type 2 takes the whole row.
        if (recyclerView.adapter?.getItemViewType(position) == 2) {
            return spanCount
        }
        return 1
    }

}
