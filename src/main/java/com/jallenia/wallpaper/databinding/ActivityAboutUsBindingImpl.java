/*
 * Concrete binding for the same layout: it hands the component and root straight up, then calls
 * bindRoot with no view lookup.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
    public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
