/*
 * Concrete binding that hands component and root to its superclass, then calls bindRoot; no views
 * are mapped.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMyTypeBindingImpl extends ActivityMyTypeBinding {
    public ActivityMyTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
