/*
 * Builds the parent's four view fields. The public constructor has mapBindings fill a five-slot
 * array from the id table. The private constructor casts slots 1 to 4 in id order (TabLayout,
 * LinearLayout, View, ViewPager2) into the parent, then calls bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentBaseToolbarViewPagerBindingImpl extends FragmentBaseToolbarViewPagerBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.tab_layout, R.id.ll_open_classify, R.id.layout_null_data, R.id.view_pager);

    public FragmentBaseToolbarViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five is the four ids plus slot 0, which goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentBaseToolbarViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        bindRoot(root);
    }
}
