package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeFrameLayout;

public abstract class ActivitySpiritClassifyWallpaperBinding extends PlainBinding {
    protected ActivitySpiritClassifyWallpaperBinding(Object bindingComponent, View root, View llTop,
            ShapeFrameLayout flBg, RecyclerView rcvContent) {
        super(bindingComponent, root);
        this.llTop = llTop;
        this.flBg = flBg;
        this.rcvContent = rcvContent;
    }
    public final View llTop;
    public final ShapeFrameLayout flBg;
    public final RecyclerView rcvContent;
}
