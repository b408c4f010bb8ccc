/*
 * Holds four views of a screen layout as public final fields: a top view, a title list, a refresh
 * layout and a content list. A subclass sets them once through the protected constructor, and the
 * references cannot change afterwards.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySpiritWallpaperBinding extends PlainBinding {
    protected ActivitySpiritWallpaperBinding(Object bindingComponent, View root, View llTop,
            RecyclerView rcvTitle, SmartRefreshLayout smart, RecyclerView rcvContent) {
        super(bindingComponent, root);
        this.llTop = llTop;
        this.rcvTitle = rcvTitle;
        this.smart = smart;
        this.rcvContent = rcvContent;
    }
    public final View llTop;
    public final RecyclerView rcvTitle;
    public final SmartRefreshLayout smart;
    public final RecyclerView rcvContent;
}
