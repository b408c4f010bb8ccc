/*
 * Base binding for the live-wallpaper grid item: it holds the preview ImageFilterView, which the
 * Impl passes in after finding it in the layout.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public abstract class ItemStaticLiveWallpaperLayoutBinding extends PlainBinding {
    protected ItemStaticLiveWallpaperLayoutBinding(Object bindingComponent, View root,
            ImageFilterView ivPreview) {
        super(bindingComponent, root);
        this.ivPreview = ivPreview;
    }
    public final ImageFilterView ivPreview;
}
