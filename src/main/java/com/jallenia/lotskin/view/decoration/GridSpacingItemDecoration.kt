/*
 * Computes grid item offsets from the adapter position, optionally skipping a leading header item.
 * spanCount is filled in from the GridLayoutManager on first use. includeEdge chooses whether the
 * outer edges also get spacing.
 */
package com.jallenia.lotskin.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距装饰器
 */
class GridSpacingItemDecoration() : RecyclerView.ItemDecoration() {

    // 横向Item个数
    private var spanCount = 0

    // 每个item的间距(包含头部时需要设置布局内的宽度)
    private var spacing = 0

    // 是否包含周围间距
    private var includeEdge = false

    // 是否包含头部
    private var hasHeader = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var position = parent.getChildAdapterPosition(view) // item position
        if (hasHeader) {
            if (position == 0) {
                return
            }
            // Later items shift down by one, so the first real item lands in column 0.
            position -= 1
        }
        if (spanCount <= 0) {
            // A non-grid layout manager falls back to one column, and the value is kept for later
            // calls.
            spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        }
        val column = position % spanCount // item column
        if (includeEdge) {
            // Example: with spanCount 2 and spacing 20, left/right become 20/10 and 10/20, so the
            // outer edges and the middle gap are all 20.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
