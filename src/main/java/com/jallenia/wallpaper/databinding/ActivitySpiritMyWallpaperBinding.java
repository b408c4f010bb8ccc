/*
 * Holds five views of a screen layout as public final fields and stores each one again under a
 * one-letter field. Every field is set once in the protected constructor. Each letter field is
 * assigned from the same parameter as its named field, so b, c, e, f and g always hold the same
 * objects as emptyView, llTop, rcvContent, rcvTitle and smart.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySpiritMyWallpaperBinding extends PlainBinding {
    protected ActivitySpiritMyWallpaperBinding(Object bindingComponent, View root, View llTop,
            RecyclerView rcvTitle, View emptyView, SmartRefreshLayout smart,
            RecyclerView rcvContent) {
        super(bindingComponent, root);
        this.llTop = llTop;
        this.rcvTitle = rcvTitle;
        this.emptyView = emptyView;
        this.smart = smart;
        this.rcvContent = rcvContent;
        // The letter fields copy the parameters directly, so a null argument leaves both names
        // null.
        b = emptyView;
        c = llTop;
        e = rcvContent;
        f = rcvTitle;
        g = smart;
    }
    public final View llTop;
    public final RecyclerView rcvTitle;
    public final View emptyView;
    public final SmartRefreshLayout smart;
    public final RecyclerView rcvContent;
    // SpiritMyWallpaperActivity reads the same views under these letters.
    public final View b, c;
    public final RecyclerView e, f;
    public final SmartRefreshLayout g;
}
