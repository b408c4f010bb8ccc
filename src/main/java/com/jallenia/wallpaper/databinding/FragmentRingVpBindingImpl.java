/*
 * Resolves three ids under root into an array and casts slots 1 to 3 to View, SmartRefreshLayout
 * and RecyclerView. It hands them to the superclass, then calls bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentRingVpBindingImpl extends FragmentRingVpBinding {
    /**
     * The casts below assume this order: fragment_video_null_data, fragment_smart_refresh, then
     * recycler_view.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.fragment_video_null_data, R.id.fragment_smart_refresh, R.id.recycler_view);

    public FragmentRingVpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is three ids plus the unread slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentRingVpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Called only after every field has been set by super.
        bindRoot(root);
    }
}
