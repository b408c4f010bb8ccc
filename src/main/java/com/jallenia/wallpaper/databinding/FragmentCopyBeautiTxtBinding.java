/*
 * Stores six views as final fields: momentsTipsLayout, ivTipsClose, a TabLayout, a
 * ShapeRelativeLayout, a SmartRefreshLayout and rcvData. Each constructor argument is stored
 * directly, so the subclass decides which view lands in each field by argument position alone.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeRelativeLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCopyBeautiTxtBinding extends PlainBinding {
    protected FragmentCopyBeautiTxtBinding(Object bindingComponent, View root,
            LinearLayout momentsTipsLayout, ImageView ivTipsClose, TabLayout tabLayout,
            ShapeRelativeLayout spRelativeLayout, SmartRefreshLayout refreshLayout,
            RecyclerView rcvData) {
        super(bindingComponent, root);
        this.momentsTipsLayout = momentsTipsLayout;
        this.ivTipsClose = ivTipsClose;
        this.tabLayout = tabLayout;
        this.spRelativeLayout = spRelativeLayout;
        this.refreshLayout = refreshLayout;
        this.rcvData = rcvData;
    }
    public final LinearLayout momentsTipsLayout;
    /**
     * Assigned right after momentsTipsLayout. Neither field is checked for null, so a null
     * argument stays null.
     */
    public final ImageView ivTipsClose;
    public final TabLayout tabLayout;
    public final ShapeRelativeLayout spRelativeLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rcvData;
}
