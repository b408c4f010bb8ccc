/*
 * Wraps an inflated view tree in a binding whose views are looked up once, at construction, and
 * handed to the superclass as typed arguments. The public constructor gets a 12-slot array from
 * mapBindings, and the private one casts slots 1 to 11 before calling bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentBeautifulWrapperBindingImpl extends FragmentBeautifulWrapperBinding {
    /**
     * Eleven ids, built once and shared by all instances. The casts below read slots 1 to 11 in
     * this same order, with search first as a TextView.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.search, R.id.ll_video_wallpaper, R.id.iv_vdo_wallpaper, R.id.ll_wallpaper, R.id.iv_wallpaper, R.id.ll_emoji, R.id.iv_emoji, R.id.toolbar, R.id.fragment_video_null_data, R.id.smarts, R.id.rcv_recommend);

    public FragmentBeautifulWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * Java allows no statement before super(...), so taking the array as a parameter lets it be
     * computed once, as a this(...) argument, and then indexed many times.
     */
    private FragmentBeautifulWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        bindRoot(root);
    }
}
