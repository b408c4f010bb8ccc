/*
 * Builds the binding from the root with no id lookup, passing component and root up and then
 * calling bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMineContainerBindingImpl extends ActivityMineContainerBinding {
    public ActivityMineContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
