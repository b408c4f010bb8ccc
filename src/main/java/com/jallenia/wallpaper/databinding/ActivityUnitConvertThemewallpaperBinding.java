/*
 * Binding with no view fields, passing only the component and root to PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityUnitConvertThemewallpaperBinding extends PlainBinding {
    protected ActivityUnitConvertThemewallpaperBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
