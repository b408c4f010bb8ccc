/*
 * Exposes the five views of a friend-circle screen as public final fields: a close image, a title
 * text, a SmartRefreshLayout and two RecyclerViews, one for main titles and one for
 * recommendations. The concrete subclass casts them from its bindings array and passes them in
 * once.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFriendCircleBinding extends ViewDataBinding {
    /**
     * The two RecyclerView parameters are adjacent and share a type, so a caller that swaps them
     * still compiles.
     */
    protected ActivityFriendCircleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView closeImage, RecyclerView mainTitleList,
            RecyclerView recommendList, SmartRefreshLayout refreshLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.mainTitleList = mainTitleList;
        this.recommendList = recommendList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
    public final AppCompatImageView closeImage;
    public final RecyclerView mainTitleList;
    public final RecyclerView recommendList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleText;
}
