/*
 * Looks up tab_layout and view_pager2 under root, casts slot 1 to TabLayout and slot 2 to
 * ViewPager2, and passes them to the superclass before bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentRingWallpaperBindingImpl extends FragmentRingWallpaperBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.tab_layout, R.id.view_pager2);

    public FragmentRingWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is two ids plus slot 0, which is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentRingWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Runs after super, so tabLayout and viewPager2 are already assigned.
        bindRoot(root);
    }
}
