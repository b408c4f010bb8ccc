/*
 * Binds a root with no id table and no mapBindings call, since the superclass takes no views. It
 * only forwards its arguments and then calls bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFirewalkTrafficRestrictionBindingImpl extends FragmentFirewalkTrafficRestrictionBinding {
    public FragmentFirewalkTrafficRestrictionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
