/*
 * A FrameLayout whose top padding equals the system status bar height, so its children start below
 * the status bar. In the layout editor, where system resources aren't read, the padding is 44dp
 * converted to pixels instead.
 */
package com.jallenia.wallpaper.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"DiscouragedApi", "InternalInsetResource"})
public final class StatusBarView extends FrameLayout {
    public StatusBarView(Context context) {
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Follows the default-argument constructor pattern: bit 2 in mask marks attrs as omitted and
    // replaces it with null.
    public StatusBarView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.isInEditMode()) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 44 is scaled by the screen density.
            int previewHeight = (int)TypedValue.applyDimension(1, (float)44.0F, context.getResources().getDisplayMetrics());
            this.setPadding(0, previewHeight, 0, 0);
        } else {
            // The platform's status_bar_height dimension is looked up by name. If it isn't found,
            // the id is 0 and getDimensionPixelSize throws Resources.NotFoundException.
            int statusBarHeightResourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = Resources.getSystem().getDimensionPixelSize(statusBarHeightResourceId);
            // The height is clamped at zero, so the padding is never negative.
            this.setPadding(0, RangesKt.coerceAtLeast(statusBarHeight, 0), 0, 0);
        }

    }

}
