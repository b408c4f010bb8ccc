package com.jallenia.wallpaper.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spreads a grid row's free width evenly: with cells [itemWidth] px wide in [spanCount] columns,
 * the space left over is shared out equally before, between and after the cells.
 */
class GridAverageSpaceItemDecoration(private val itemWidth: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: width 1080 with 3 columns of 300 gives space 45. Left/right are 45/15, 30/30,
        // 15/45, so every gap is 45.
        val space = ((parent.width - spanCount * itemWidth) / (spanCount + 1)).coerceAtLeast(0)
        val column = parent.getChildAdapterPosition(view) % spanCount
        outRect.left = space - column * space / spanCount
        outRect.right = (column + 1) * space / spanCount
    }
}
