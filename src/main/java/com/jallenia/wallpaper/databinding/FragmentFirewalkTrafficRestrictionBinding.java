/*
 * Binding base with no view fields: it passes its two arguments to the superclass and declares
 * nothing else.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentFirewalkTrafficRestrictionBinding extends PlainBinding {
    protected FragmentFirewalkTrafficRestrictionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
