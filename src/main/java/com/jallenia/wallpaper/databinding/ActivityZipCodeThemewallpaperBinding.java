/*
 * Binding with no view fields, handing only the component and root to PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityZipCodeThemewallpaperBinding extends PlainBinding {
    protected ActivityZipCodeThemewallpaperBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
