/*
 * Builds the parent's seven view fields from an inflated root. The public constructor gets an
 * eight-slot array from mapBindings using the id table. The private constructor casts slots 1 to
 * 7, in id order, into the parent and then calls bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityVideoBrowseBindingImpl extends ActivityVideoBrowseBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.title_bar, R.id.view_pager, R.id.collect_hint, R.id.action_bar, R.id.collect_view, R.id.voice_view, R.id.wallpaper_view);

    public ActivityVideoBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityVideoBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5, 6 and 7 are all TextView, so swapping two of them compiles and exchanges the
        // matching fields among collectHint, collectView, voiceView and wallpaperView.
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        bindRoot(root);
    }
}
