/*
 * Builds the parent's five view fields from an inflated root. The public constructor passes a
 * six-slot array from mapBindings to the private one. That constructor casts slots 1 to 5, in the
 * order the ids are listed, and then calls bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivitySpiritEmojiAvatarBindingImpl extends ActivitySpiritEmojiAvatarBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.ll_top, R.id.rcv_title, R.id.fl_bg, R.id.smart, R.id.rcv_content);

    public ActivitySpiritEmojiAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySpiritEmojiAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 5 are both cast to RecyclerView, so swapping them would still compile and
        // would quietly exchange rcvTitle and rcvContent.
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.allen.library.shape.ShapeFrameLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        bindRoot(root);
    }
}
