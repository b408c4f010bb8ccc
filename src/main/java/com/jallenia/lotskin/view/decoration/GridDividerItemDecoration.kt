/*
 * Splits each horizontal gap of spacing pixels between neighbouring columns and adds topSpacing
 * above every row except the first.
 */
package com.jallenia.lotskin.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @description 列表分割线
 */
class GridDividerItemDecoration(private val spanCount: Int, private val topSpacing: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Example: with spanCount 3 and spacing 30, left/right become 0/20, 10/10 and 20/0, so
        // each inner gap is 30 and the outer edges are 0.
        outRect.left = column * spacing / spanCount

        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = topSpacing
        }
    }
}
