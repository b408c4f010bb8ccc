/*
 * Carries no view fields, and the protected constructor just forwards bindingComponent and root to
 * PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentJokeThemewallpaperBinding extends PlainBinding {
    protected FragmentJokeThemewallpaperBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
