/*
 * Needs no id table or array lookup, so the constructor only calls super with both arguments and
 * then bindRoot on root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentJokeThemewallpaperBindingImpl extends FragmentJokeThemewallpaperBinding {
    public FragmentJokeThemewallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
