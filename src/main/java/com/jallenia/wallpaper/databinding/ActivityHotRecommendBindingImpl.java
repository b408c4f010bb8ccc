/*
 * Concrete binding that needs no id map, since its parent has no view fields; it only calls
 * bindRoot after super.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHotRecommendBindingImpl extends ActivityHotRecommendBinding {
    public ActivityHotRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
