/*
 * Adds spacing between the cells of a grid. Each column takes a share of the horizontal spacing so
 * that every item loses the same width, and every row after the first gets verticalSpacing above
 * it. The column is position modulo spanCount, which assumes each item spans one column; spanCount
 * must be positive, or the modulo throws ArithmeticException.
 */
package com.jallenia.wallpaper.view.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private final int verticalSpacing;

    private final int horizontalSpacing;

    public GridDividerItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        super();
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Offsets depend only on adapter position, not on the item's size.
        int position = parent.getChildAdapterPosition(view);
        // Split the horizontal spacing between columns so every column gets the same width
        int column = position % this.spanCount;
        // With spanCount 3 and horizontalSpacing 30: column 0 gets left 0 and right 20, column 1
        // gets left 10 and right 10, column 2 gets left 20 and right 0. Each item loses 20, and
        // the outer edges get no space.
        outRect.left = column * this.horizontalSpacing / this.spanCount;
        outRect.right = this.horizontalSpacing - (column + 1) * this.horizontalSpacing / this.spanCount;
        // Items in the first row (positions below spanCount) get no top offset, and no item gets a
        // bottom offset.
        if (position >= this.spanCount) {
            outRect.top = this.verticalSpacing;
        }
    }
}
