/*
 * Reports to onVisible(first, last) the range of adapter positions currently shown by a
 * RecyclerView. The detector registers itself as the view's scroll listener. It reports on every
 * scroll step while the user drags, and again when scrolling becomes idle. It also observes the
 * adapter: the first whole-data change schedules one report a second later, and later changes are
 * ignored until reset() re-arms it. Each report reads positions from the layout manager, then
 * posts the callback to the view's message queue.
 */
package com.jallenia.wallpaper.util;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class RecyclerViewVisibleDetector extends RecyclerView.OnScrollListener {

    private final RecyclerView recyclerView;
    private final Function2<? super Integer, ? super Integer, kotlin.Unit> onVisible;

    private int threshold;
    private SparseBooleanArray visibilityCache;

    /**
     * True only while the scroll state is 1 (SCROLL_STATE_DRAGGING), so fling or programmatic
     * scrolling does not report on every scroll step.
     */
    private boolean isDragging;
    /**
     * One-shot gate for the data-change report. It starts true, is cleared once a report is
     * scheduled, and only reset() sets it again.
     */
    private boolean canNotify;
    private final RecyclerView.Adapter adapter;

    /**
     * The adapter must already be attached to recyclerView, or this throws NullPointerException.
     * The scroll listener and the data observer are registered here, so the detector works as soon
     * as it is constructed.
     */
    public RecyclerViewVisibleDetector(RecyclerView recyclerView, Function2<? super Integer, ? super Integer, kotlin.Unit> onVisible) {
        super();
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(onVisible, "onVisible");
        this.recyclerView = recyclerView;
        this.onVisible = onVisible;
        this.threshold = 50;
        this.visibilityCache = new SparseBooleanArray();
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        if (currentAdapter == null) {
            throw new NullPointerException("adapter not set.");
        } else {
            this.adapter = currentAdapter;
            this.canNotify = true;
            recyclerView.addOnScrollListener(this);
            this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                @Override
                public void onChanged() {
                    super.onChanged();
                    // Only onChanged is overridden, so range notifications such as item insertions
                    // never schedule a check. The check runs 1000 ms after the first change that
                    // passes this gate.
                    if(canNotify){
                        View view = recyclerView;
                        final RecyclerViewVisibleDetector detector = RecyclerViewVisibleDetector.this;
                        view.postDelayed(() -> triggerVisibleCheck(detector), 1000L);
                        canNotify = false;
                    }
                }

                private static final void triggerVisibleCheck(RecyclerViewVisibleDetector this$0) {
                    this$0.reportVisibleRange();
                }


            });
        }
    }

    /**
     * Does nothing when no layout manager is set. The result is posted rather than delivered
     * directly, so onVisible runs on a later turn of the view's message queue instead of inside
     * the scroll or layout callback.
     */
    private final void reportVisibleRange() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        RecyclerView.LayoutManager manager = layoutManager;
        Pair range = this.computeVisiblePositions(manager);
        final int first = ((Number)range.getFirst()).intValue();
        final int last = ((Number)range.getSecond()).intValue();
        this.recyclerView.post(() -> notifyVisibleRange(first, last, this));
    }

    private static final void notifyVisibleRange(int first, int last, RecyclerViewVisibleDetector this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        new StringBuilder().append("visible range ").append(first).append(" to ").append(last).append(" ");
        this$0.onVisible.invoke(first,last);
    }

    /**
     * Returns (first, last) adapter positions. LinearLayoutManager, and subclasses such as
     * GridLayoutManager, report them directly. Any other manager type except staggered grids
     * yields (-1, -1).
     */
    private final Pair computeVisiblePositions(RecyclerView.LayoutManager manager) {
        int firstVisible;
        int lastVisible;
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager)manager;
            firstVisible = linearManager.findFirstVisibleItemPosition();
            lastVisible = linearManager.findLastVisibleItemPosition();
        }

        else if (manager instanceof StaggeredGridLayoutManager) {
            // Each span of a staggered grid reports its own first and last visible item. The range
            // uses the smallest first and the largest last. For example, firsts [4, 2, 5] and
            // lasts [10, 12, 9] give (2, 12).
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager)manager;
            int spanCount = staggeredManager.getSpanCount();
            int[] firstPositionsList = new int[spanCount];
            spanCount = staggeredManager.getSpanCount();
            int[] lastPositionsList = new int[spanCount];
            staggeredManager.findFirstVisibleItemPositions(firstPositionsList);
            staggeredManager.findLastVisibleItemPositions(lastPositionsList);
            firstVisible = firstPositionsList[0];
            lastVisible = lastPositionsList[0];
            int index = 1;

            int length;
            for(length = firstPositionsList.length; index < length; ++index) {
                int position = firstPositionsList[index];
                if (firstVisible > position) {
                    firstVisible = position;
                }
            }

            index = 1;

            for(length = lastPositionsList.length; index < length; ++index) {
                int position = lastPositionsList[index];
                if (lastVisible < position) {
                    lastVisible = position;
                }
            }
        }

        else {
            firstVisible = -1;
            lastVisible = -1;
        }

        return TuplesKt.to(firstVisible, lastVisible);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // State 1 is SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE. Reporting at idle captures
        // where a fling or settle finally stopped.
        this.isDragging = newState == 1;
        if (newState == 0) {
            this.reportVisibleRange();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Fires on every scroll delta during a drag, so onVisible can be called many times for one
        // gesture.
        if (this.isDragging) {
            this.reportVisibleRange();
        }

    }

    /**
     * Re-arms the one-shot data-change report, so the next onChanged schedules another delayed
     * check.
     */
    public final void reset() {
        this.visibilityCache.clear();
        canNotify = true;
    }

}
