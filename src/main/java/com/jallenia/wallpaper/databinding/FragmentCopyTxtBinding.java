/*
 * Holds six final view references. The tips, close icon, ShapeRelativeLayout and refresh fields
 * mirror FragmentCopyBeautiTxtBinding, and a RecyclerView typeList sits where that class keeps a
 * TabLayout. The constructor stores its arguments in declaration order and does nothing else.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCopyTxtBinding extends PlainBinding {
    protected FragmentCopyTxtBinding(Object bindingComponent, View root,
            LinearLayout momentsTipsLayout, ImageView ivTipsClose, RecyclerView typeList,
            ShapeRelativeLayout spRelativeLayout, SmartRefreshLayout refreshLayout,
            RecyclerView dataList) {
        super(bindingComponent, root);
        this.momentsTipsLayout = momentsTipsLayout;
        this.ivTipsClose = ivTipsClose;
        this.typeList = typeList;
        this.spRelativeLayout = spRelativeLayout;
        this.refreshLayout = refreshLayout;
        this.dataList = dataList;
    }
    public final LinearLayout momentsTipsLayout;
    public final ImageView ivTipsClose;
    /**
     * typeList and dataList are both RecyclerViews, so argument order alone tells them apart.
     */
    public final RecyclerView typeList;
    public final ShapeRelativeLayout spRelativeLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView dataList;
}
