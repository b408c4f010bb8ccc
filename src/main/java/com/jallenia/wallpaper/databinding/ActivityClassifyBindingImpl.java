/*
 * Looks up the classify layout's three id-tagged views and hands them, cast to View, TabLayout and
 * ViewPager2, to the abstract binding's constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityClassifyBindingImpl extends ActivityClassifyBinding {
    /**
     * The private constructor reads slots 1 to 3 in the same order as these ids are listed.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.title_bar, R.id.tab_layout, R.id.view_pager);

    public ActivityClassifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 leaves slot 0 for the root plus one slot per id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        bindRoot(root);
    }
}
