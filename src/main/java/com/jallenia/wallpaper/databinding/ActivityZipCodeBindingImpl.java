/*
 * With nothing to look up, construction is the super call followed by bindRoot on the root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityZipCodeBindingImpl extends ActivityZipCodeBinding {
    public ActivityZipCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
