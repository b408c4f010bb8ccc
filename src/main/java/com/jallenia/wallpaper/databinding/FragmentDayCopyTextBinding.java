/*
 * Holds three final views: mainTitleList and rcvData, both RecyclerViews, with a
 * SmartRefreshLayout between them. Each is stored straight from the constructor argument in the
 * same position, and nothing else runs in the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDayCopyTextBinding extends PlainBinding {
    protected FragmentDayCopyTextBinding(Object bindingComponent, View root,
            RecyclerView mainTitleList, SmartRefreshLayout refreshLayout, RecyclerView rcvData) {
        super(bindingComponent, root);
        this.mainTitleList = mainTitleList;
        this.refreshLayout = refreshLayout;
        this.rcvData = rcvData;
    }
    public final RecyclerView mainTitleList;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rcvData;
}
