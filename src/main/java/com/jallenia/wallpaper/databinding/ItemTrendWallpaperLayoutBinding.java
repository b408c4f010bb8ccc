/*
 * Base binding for the trend wallpaper item: it holds the one ImageView, which the Impl hands over
 * once it is found in the layout.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ItemTrendWallpaperLayoutBinding extends PlainBinding {
    protected ItemTrendWallpaperLayoutBinding(Object bindingComponent, View root,
            ImageView imageView) {
        super(bindingComponent, root);
        this.imageView = imageView;
    }
    public final ImageView imageView;
}
