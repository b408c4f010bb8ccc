// Stand-in for com.yqritc:recyclerview-flexibledivider (not served by the registry): vertical
// lines to the right of the items of a horizontal list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void dividerBounds(Rect bounds, View child, int size) {
        int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin
                + Math.round(child.getTranslationX());
        bounds.set(left, child.getTop(), left + size, child.getBottom());
    }

    @Override
    protected void offsets(Rect outRect, int size) {
        outRect.right = size;
    }

    /**
     * Only colour and size can be set, while the library's builder also offers margins, drawables
     * and providers.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
