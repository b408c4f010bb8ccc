/*
 * Computes per-item insets so cells in a GridLayoutManager or StaggeredGridLayoutManager list get
 * even spacing between columns and rows, with or without outer edges. Each getItemOffsets call
 * reads span data from the current layout manager and overwrites the columns and orientation
 * fields. Grid items choose top spacing from their span group index. Staggered items use their
 * position, plus a first full-span position that is recorded once and never reset. Header
 * positions and the single trailing footer get no offsets.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;
    private int spacing;
    private int headerCount;
    /**
     * The last adapter position is always treated as a footer and left with zero insets.
     */
    private int footerCount = 1; //总是拥有一个footer
    private int columns;
    private int firstFullSpanPosition = -1;
    private int orientation = RecyclerView.VERTICAL;

    public GridSpaceItemDecoration(int spacing) {
        this(spacing, true);
    }

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Index of the last item, so with footerCount 1 every position above itemCount - 2 returns
        // early.
        int childCount = state.getItemCount() - 1;
        int itemPosition = parent.getChildAdapterPosition(view);
        // With headerCount at 0, NO_POSITION (-1) from a detached view also returns here.
        if (itemPosition < headerCount || itemPosition > (childCount - footerCount)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean isFullSpan = false;
        int spanSize = 1;
        int spanGroupIndex = -1;
        int spanIndex = 0;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup SpanSizeLookup = manager.getSpanSizeLookup();
            int totalSpanSize = manager.getSpanCount();
            spanSize = SpanSizeLookup.getSpanSize(itemPosition);
            orientation = manager.getOrientation();
            // Example: span count 3 and span size 1 give columns 3 and span indices 0 to 2; a span
            // size of 3 gives columns 1 and index 0.
            columns = totalSpanSize / spanSize;
            spanIndex = SpanSizeLookup.getSpanIndex(itemPosition, totalSpanSize) / spanSize;
            // Grid items get a group index of 0 or more here, which selects the grid branches
            // below. Staggered items keep -1 and use the position-based branches.
            spanGroupIndex = SpanSizeLookup.getSpanGroupIndex(itemPosition, totalSpanSize) - headerCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            orientation = manager.getOrientation();
            spanIndex = layoutParams.getSpanIndex();
            isFullSpan = layoutParams.isFullSpan();
            columns = manager.getSpanCount();
        }
        int pos = itemPosition - headerCount;
        if (includeEdge) {
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // The integer division splits each gap between neighbours. With spacing 10 and 3
                // columns, left is 10, 7, 4 and right is 3, 6, 10, so each inner gap is 3+7 or 6+4
                // = 10 and both outer edges are 10.
                outRect.left = spacing - spanIndex * spacing / columns;
                outRect.right = (spanIndex + 1) * spacing / columns;
            } else {
                outRect.top = spacing - spanIndex * spacing / columns;
                outRect.bottom = (spanIndex + 1) * spacing / columns;
            }

            if (spanGroupIndex > -1) {
                // Only the first grid row gets leading spacing; every row gets trailing spacing
                // below.
                if (spanGroupIndex < 1 && pos < columns) {
                    if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                // A full-span item among the first columns positions is remembered, and items at
                // or after it no longer count as first-row items.
                if (firstFullSpanPosition == -1 && pos < columns && isFullSpan) {
                    firstFullSpanPosition = pos;
                }
                if (firstFullSpanPosition == -1 || pos < firstFullSpanPosition) {
                    if (pos < columns) {
                        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                            outRect.top = spacing;
                        } else {
                            outRect.left = spacing;
                        }
                    }
                }
            }

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        } else {
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // With spacing 30 and 3 columns, left is 0, 10, 20 and right is 20, 10, 0, so
                // inner gaps total 30 and the outer edges stay at 0.
                outRect.left = spanIndex * spacing / columns;
                outRect.right = spacing - (spanIndex + 1) * spacing / columns;
            } else {
                outRect.top = spanIndex * spacing / columns;
                outRect.bottom = spacing - (spanIndex + 1) * spacing / columns;
            }

            if (spanGroupIndex > -1) {
                // Every grid row after the first gets spacing above it; the first row sits flush
                // with the edge.
                if (spanGroupIndex >= 1) {
                    if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                if (firstFullSpanPosition == -1 && pos < columns && isFullSpan) {
                    firstFullSpanPosition = pos;
                }
                // Staggered items past the first columns positions get leading spacing. Once a
                // full span has been recorded, every non-zero position gets it too.
                if (pos >= columns || (isFullSpan && pos != 0) || (firstFullSpanPosition != -1 && pos != 0)) {
                    if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }
        }
    }
}
