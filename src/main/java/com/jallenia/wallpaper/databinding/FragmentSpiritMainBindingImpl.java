/*
 * Turns an inflated root into a FragmentSpiritMainBinding by collecting two views by id and
 * passing them, cast, to the parent constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentSpiritMainBindingImpl extends FragmentSpiritMainBinding {
    /**
     * Built once per class and shared by every instance; the two ids are listed in the same order
     * as the casts at indexes 1 and 2 below.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.smart, R.id.rcv_view);

    public FragmentSpiritMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 3 is the two ids plus index 0, which the private constructor never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSpiritMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Runs after super has set both view fields.
        bindRoot(root);
    }
}
