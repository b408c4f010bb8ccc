/*
 * Holds two views of an encouragement screen, a FrameLayout container and a top view typed as
 * plain View, as final fields set once through the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEncouragmentBinding extends ViewDataBinding {
    protected ActivityEncouragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout encouragementLayout, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.encouragementLayout = encouragementLayout;
        this.topView = topView;
    }
    public final FrameLayout encouragementLayout;
    public final View topView;
}
