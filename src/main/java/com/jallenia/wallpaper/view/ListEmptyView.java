/*
 * A LinearLayout that shows the inflated empty-list layout at full size. The two-argument
 * constructor clears any children, inflates the binding and adds its root so it fills this view;
 * the attribute and view setup hooks have empty bodies.
 */
package com.jallenia.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jallenia.wallpaper.databinding.LayoutListEmptyViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ListEmptyView extends LinearLayout {
    private LayoutListEmptyViewBinding binding;

    public ListEmptyView(Context context) {
        // Delegates with null attrs, so the null check on context only runs after the other
        // constructor has finished.
        this(context,null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        removeAllViews();
        this.binding = LayoutListEmptyViewBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNull(this.binding);
        // -1 is MATCH_PARENT in both directions. The root is inflated without a parent, so these
        // params decide its size inside this view.
        addView(this.binding.getRoot(), new LayoutParams(-1, -1));
        applyAttributes(attrs);
        initViews();
    }

    private final void applyAttributes(AttributeSet attrs) {
    }

    private final void initViews() {
    }
}
