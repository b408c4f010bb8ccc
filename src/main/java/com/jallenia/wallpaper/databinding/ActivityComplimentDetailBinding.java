/*
 * Exposes four views of a recommendation screen as public final fields: a background image, a
 * recommendation list, a SmartRefreshLayout wrapper and a top view typed as plain View. A concrete
 * subclass resolves them and passes them in once through the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityComplimentDetailBinding extends ViewDataBinding {
    protected ActivityComplimentDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView bgImage, RecyclerView recommendList,
            SmartRefreshLayout refreshLayout, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.recommendList = recommendList;
        this.refreshLayout = refreshLayout;
        this.topView = topView;
    }
    public final ImageView bgImage;
    public final RecyclerView recommendList;
    public final SmartRefreshLayout refreshLayout;
    public final View topView;
}
