/*
 * Has no id table or lookup, so the constructor calls super with both arguments and then bindRoot
 * on root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSettingsUserBindingImpl extends FragmentSettingsUserBinding {
    public FragmentSettingsUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
