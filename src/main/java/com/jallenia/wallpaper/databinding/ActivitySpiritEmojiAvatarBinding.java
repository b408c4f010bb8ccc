/*
 * Holds five views of a screen layout as public final fields, set once by a subclass through the
 * protected constructor. Both RecyclerView parameters share a type, so only argument order tells
 * rcvTitle from rcvContent.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySpiritEmojiAvatarBinding extends PlainBinding {
    protected ActivitySpiritEmojiAvatarBinding(Object bindingComponent, View root, View llTop,
            RecyclerView rcvTitle, ShapeFrameLayout flBg, SmartRefreshLayout smart,
            RecyclerView rcvContent) {
        super(bindingComponent, root);
        this.llTop = llTop;
        this.rcvTitle = rcvTitle;
        this.flBg = flBg;
        this.smart = smart;
        this.rcvContent = rcvContent;
    }
    public final View llTop;
    public final RecyclerView rcvTitle;
    public final ShapeFrameLayout flBg;
    public final SmartRefreshLayout smart;
    public final RecyclerView rcvContent;
}
