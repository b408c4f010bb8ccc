/*
 * Holds a plain View and three TextViews as final fields, assigned once by a subclass through the
 * protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class FragmentSettingsBinding extends PlainBinding {
    /**
     * The three TextViews share a type, so passing them in a different order compiles but binds
     * each to the wrong field.
     */
    protected FragmentSettingsBinding(Object bindingComponent, View root, View titleBar,
            TextView layoutPersonalInfo, TextView layoutEditUserInfo, TextView layoutFeedback) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.layoutPersonalInfo = layoutPersonalInfo;
        this.layoutEditUserInfo = layoutEditUserInfo;
        this.layoutFeedback = layoutFeedback;
    }
    public final View titleBar;
    public final TextView layoutPersonalInfo;
    public final TextView layoutEditUserInfo;
    public final TextView layoutFeedback;
}
