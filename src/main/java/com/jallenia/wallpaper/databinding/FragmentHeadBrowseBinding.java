/*
 * Exposes a single ImageView as a final field that a subclass sets once in the protected
 * constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class FragmentHeadBrowseBinding extends PlainBinding {
    protected FragmentHeadBrowseBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root);
        this.imageView = imageView;
    }
    public final ImageView imageView;
}
