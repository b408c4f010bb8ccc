/*
 * Builds the parent's three view fields. The public constructor asks mapBindings for a four-slot
 * array using the id table. The private constructor casts slots 1 to 3, matching the id order, and
 * then calls bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityTextWallpaperBindingImpl extends ActivityTextWallpaperBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.but_title_back, R.id.tv_title_body, R.id.view_pager);

    public ActivityTextWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 lies outside the id list and is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityTextWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        bindRoot(root);
    }
}
