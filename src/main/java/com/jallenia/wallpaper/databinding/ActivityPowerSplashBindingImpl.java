/*
 * Looks up the splash layout's three id-tagged views and passes them to the abstract binding, cast
 * to FrameLayout, TextView and ProgressBar.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityPowerSplashBindingImpl extends ActivityPowerSplashBinding {
    /**
     * The private constructor reads slots 1 to 3 in this listed order; each slot has a different
     * type, so a misordered id fails the cast.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.splash_ad_container, R.id.tv_secondary, R.id.progress_bar);

    public ActivityPowerSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityPowerSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        bindRoot(root);
    }
}
