// Stand-in for com.yqritc:recyclerview-flexibledivider (not served by the registry): a divider of
// one colour and size between the items of a RecyclerView, none after the last item.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint mPaint = new Paint();
    protected final int mSize;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
    }

    /** The space of the divider after a child: its rect from the child's bounds. */
    protected abstract void dividerBounds(Rect bounds, View child, int size);

    /** The offset that keeps room for the divider after an item. */
    protected abstract void offsets(Rect outRect, int size);

    private static boolean hasDividerAfter(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.setEmpty();
        if (hasDividerAfter(view, parent)) {
            offsets(outRect, mSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDividerAfter(child, parent)) {
                dividerBounds(bounds, child, mSize);
                c.drawRect(bounds, mPaint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context mContext;
        /**
         * Without color() this stub paints a fixed grey line; the library draws the theme's
         * android:listDivider drawable instead.
         */
        private int mColor = 0xFFDDDDDD;
        private int mSize = 1;

        public Builder(Context context) {
            mContext = context;
        }

        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        /** Size in pixels. */
        public T size(int size) {
            mSize = size;
            return (T) this;
        }
    }
}
