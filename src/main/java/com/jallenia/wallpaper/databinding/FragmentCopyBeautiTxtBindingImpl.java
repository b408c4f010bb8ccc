/*
 * Builds FragmentCopyBeautiTxtBinding from an inflated root. It locates six views by id in one
 * mapBindings pass and casts each to the type its field expects.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentCopyBeautiTxtBindingImpl extends FragmentCopyBeautiTxtBinding {
    /**
     * Six ids, shared by all instances. The id at position n in this list lines up with bindings[n
     * + 1] in the casts below, so tab_layout, listed third, pairs with the TabLayout at slot 3.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.moments_tips_layout, R.id.iv_tips_close, R.id.tab_layout, R.id.sp_relative_layout, R.id.refresh_layout, R.id.rcv_data);

    public FragmentCopyBeautiTxtBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, one more than the ids, because the casts start at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentCopyBeautiTxtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.allen.library.shape.ShapeRelativeLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        bindRoot(root);
    }
}
