/*
 * Passes the component and root to the superclass, then calls bindRoot; nothing else is looked up.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoanNewBindingImpl extends ActivityLoanNewBinding {
    public ActivityLoanNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
