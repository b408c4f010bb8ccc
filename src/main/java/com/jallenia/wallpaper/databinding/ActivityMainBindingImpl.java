/*
 * Looks up six id-tagged views of the main layout and casts slots 1 to 6 into the abstract
 * binding's constructor, which stores them as final fields.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * This order matches the constructor: main_top and search both cast to LinearLayout, so
     * swapping them would not fail but would swap the fields.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.main_top, R.id.rl_search, R.id.search, R.id.main_pager, R.id.iv_red, R.id.bottom_navigation);

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            );
        bindRoot(root);
    }
}
