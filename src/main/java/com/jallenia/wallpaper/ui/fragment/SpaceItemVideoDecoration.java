/*
 * Gives RecyclerView items a left inset only. The item at layout position 0 gets
 * DensityUtils.dp2px(16) and every later item gets dp2px(12), so the first item sits further from
 * the start edge than the gaps between the others.
 */
package com.jallenia.wallpaper.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.jallenia.wallpaper.util.DensityUtils;

public final class SpaceItemVideoDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // RecyclerView zeroes outRect before calling this, so top, right and bottom stay 0.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = DensityUtils.dp2px(16);
        } else {
            outRect.left = DensityUtils.dp2px(12);
        }
    }
}
