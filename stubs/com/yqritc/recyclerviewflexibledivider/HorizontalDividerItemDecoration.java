// Stand-in for com.yqritc:recyclerview-flexibledivider (not served by the registry): horizontal
// lines below the items of a vertical list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void dividerBounds(Rect bounds, View child, int size) {
        int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                + Math.round(child.getTranslationY());
        bounds.set(child.getLeft(), top, child.getRight(), top + size);
    }

    @Override
    protected void offsets(Rect outRect, int size) {
        outRect.bottom = size;
    }

    /**
     * Only colour and size can be set, while the library's builder also offers margins, drawables
     * and providers.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
