/*
 * Builds the parent's four view fields from an inflated root. The public constructor has
 * mapBindings fill a five-slot array using the static id table. The private constructor casts
 * slots 1 to 4 into the parent's constructor and then calls bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivitySpiritClassifyWallpaperBindingImpl extends ActivitySpiritClassifyWallpaperBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.ll_top, R.id.fl_bg, R.id.smart, R.id.rcv_content);

    public ActivitySpiritClassifyWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 is one more than the four ids; slot 0 is never read in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySpiritClassifyWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (com.allen.library.shape.ShapeFrameLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        bindRoot(root);
    }
}
