/*
 * Concrete binding built from the root alone: super receives the component and root, then bindRoot
 * is called.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoanResultBindingImpl extends ActivityLoanResultBinding {
    public ActivityLoanResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
