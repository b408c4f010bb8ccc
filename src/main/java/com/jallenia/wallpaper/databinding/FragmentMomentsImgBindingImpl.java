/*
 * Resolves four ids under root and casts slots 1 to 4 to LinearLayout, ImageView,
 * SmartRefreshLayout and RecyclerView. It passes them to the superclass, then calls bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentMomentsImgBindingImpl extends FragmentMomentsImgBinding {
    /**
     * The list order is the cast order below, from ll_moments_tips in slot 1 to rcv_moments in
     * slot 4.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.ll_moments_tips, R.id.iv_tips_close, R.id.fragment_video_smart, R.id.rcv_moments);

    public FragmentMomentsImgBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is four ids plus one, and slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentMomentsImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Called after super, so all four fields already hold their views.
        bindRoot(root);
    }
}
