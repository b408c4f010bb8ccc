/*
 * Builds the parent's four view fields from an inflated root. The public constructor gives
 * mapBindings the id table and a five-slot array size. The private constructor casts slots 1 to 4,
 * in the order the ids are listed, into the parent and then calls bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivitySpiritWallpaperBindingImpl extends ActivitySpiritWallpaperBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.ll_top, R.id.rcv_title, R.id.smart, R.id.rcv_content);

    public ActivitySpiritWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySpiritWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong class in any slot makes its cast throw ClassCastException here.
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        bindRoot(root);
    }
}
