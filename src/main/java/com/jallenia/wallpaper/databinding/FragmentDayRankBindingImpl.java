/*
 * Locates five views in an inflated root by id and hands them, cast in id order, to
 * FragmentDayRankBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentDayRankBindingImpl extends FragmentDayRankBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.search, R.id.banner, R.id.view_ad, R.id.title_rv, R.id.rank_rv);

    public FragmentDayRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots for five ids. The casts read slots 1 to 5 and never slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDayRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must hold a Banner or a subclass of it; otherwise the cast throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        bindRoot(root);
    }
}
