/*
 * Builds the parent's five view fields from an inflated root. mapBindings fills a six-slot array
 * using the id table, whose order matches slots 1 to 5. The private constructor casts those slots
 * into the parent constructor, which also fills the letter aliases, and then bindRoot(root) runs.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivitySpiritMyWallpaperBindingImpl extends ActivitySpiritMyWallpaperBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.ll_top, R.id.rcv_title, R.id.empty_view, R.id.smart, R.id.rcv_content);

    public ActivitySpiritMyWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 6 is the five ids plus slot 0, which this class never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySpiritMyWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        bindRoot(root);
    }
}
