/*
 * Looks up search and rcv_top_list under root, casts slots 1 and 2 to TextView and RecyclerView,
 * and passes them to the superclass before bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentNetHeatBindingImpl extends FragmentNetHeatBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.search, R.id.rcv_top_list);

    public FragmentNetHeatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is two ids plus slot 0, which no cast reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentNetHeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Runs after super has assigned both fields.
        bindRoot(root);
    }
}
