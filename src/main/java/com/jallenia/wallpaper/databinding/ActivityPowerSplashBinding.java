/*
 * Abstract binding for a splash layout, exposing a FrameLayout ad container, a secondary TextView
 * and a ProgressBar as final fields set once in the constructor; it has no title bar field.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ActivityPowerSplashBinding extends PlainBinding {
    protected ActivityPowerSplashBinding(Object bindingComponent, View root,
            FrameLayout splashAdContainer, TextView tvSecondary, ProgressBar progressBar) {
        super(bindingComponent, root);
        this.splashAdContainer = splashAdContainer;
        this.tvSecondary = tvSecondary;
        this.progressBar = progressBar;
    }
    public final FrameLayout splashAdContainer;
    public final TextView tvSecondary;
    public final ProgressBar progressBar;
}
