/*
 * Finds emptyView, smartRefreshLayout and recyclerView in an inflated root and passes them to
 * FragmentCommonTabViewpageBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentCommonTabViewpageBindingImpl extends FragmentCommonTabViewpageBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.empty_view, R.id.smart_refresh_layout, R.id.recycler_view);

    public FragmentCommonTabViewpageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots for three ids. The private constructor casts slots 1 to 3 in id
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * The bindings array is used only for this call. This class never stores it; only its cast
     * elements reach the superclass.
     */
    private FragmentCommonTabViewpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        bindRoot(root);
    }
}
