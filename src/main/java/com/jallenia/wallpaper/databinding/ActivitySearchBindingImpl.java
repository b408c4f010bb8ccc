/*
 * Looks up the search layout's thirteen id-tagged views and passes each, cast to its declared
 * type, to the abstract binding's constructor in slot order 1 to 13.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    /**
     * ll_top feeds topLayout and iv_back feeds backButton; the ids run in the same order as the
     * constructor's parameters.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.main_top_view, R.id.ll_top, R.id.iv_back, R.id.title_text, R.id.search_layout, R.id.search_view, R.id.search_title_text, R.id.classify_tabs, R.id.history_group, R.id.delete_icon, R.id.flex_layout, R.id.search_result_group, R.id.video_pager);

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 14 is slot 0 for the root plus thirteen ids; it must grow with the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SearchView here is the AndroidX appcompat class, so the layout must use that widget, not
        // the platform one, or slot 6's cast fails.
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        bindRoot(root);
    }
}
