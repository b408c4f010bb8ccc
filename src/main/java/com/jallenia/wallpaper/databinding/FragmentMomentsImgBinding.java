/*
 * Holds a LinearLayout, an ImageView, a SmartRefreshLayout and a RecyclerView as final fields.
 * Each is assigned once in the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMomentsImgBinding extends PlainBinding {
    /**
     * The four parameter types differ, and the concrete subclass casts slots 1 to 4 in this same
     * order before calling here.
     */
    protected FragmentMomentsImgBinding(Object bindingComponent, View root,
            LinearLayout llMomentsTips, ImageView ivTipsClose,
            SmartRefreshLayout fragmentVideoSmart, RecyclerView rcvMoments) {
        super(bindingComponent, root);
        this.llMomentsTips = llMomentsTips;
        this.ivTipsClose = ivTipsClose;
        this.fragmentVideoSmart = fragmentVideoSmart;
        this.rcvMoments = rcvMoments;
    }
    public final LinearLayout llMomentsTips;
    public final ImageView ivTipsClose;
    public final SmartRefreshLayout fragmentVideoSmart;
    public final RecyclerView rcvMoments;
}
