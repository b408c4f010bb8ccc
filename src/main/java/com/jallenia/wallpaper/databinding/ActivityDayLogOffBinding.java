/*
 * Holds the two views of a close-and-log-off screen, an AppCompat close image and a ShapeTextView,
 * as final fields set once by the concrete subclass's constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityDayLogOffBinding extends ViewDataBinding {
    protected ActivityDayLogOffBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView closeImage, ShapeTextView logOffText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.logOffText = logOffText;
    }
    public final AppCompatImageView closeImage;
    public final ShapeTextView logOffText;
}
