/*
 * Holds the four views of a screen layout as public final fields. A subclass passes them in once
 * through the protected constructor after finding them in the inflated root. No field is
 * reassigned, so each reference stays fixed for the life of the binding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySpiritClassifyWallpaperBinding extends PlainBinding {
    protected ActivitySpiritClassifyWallpaperBinding(Object bindingComponent, View root, View llTop,
            ShapeFrameLayout flBg, SmartRefreshLayout smart, RecyclerView rcvContent) {
        super(bindingComponent, root);
        this.llTop = llTop;
        this.flBg = flBg;
        this.smart = smart;
        this.rcvContent = rcvContent;
    }
    public final View llTop;
    public final ShapeFrameLayout flBg;
    public final SmartRefreshLayout smart;
    public final RecyclerView rcvContent;
}
