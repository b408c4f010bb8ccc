/*
 * Abstract binding for the feedback form, holding its title bar, two EditText inputs and a
 * RelativeLayout submit area as final fields set once by the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

public abstract class ActivityFeedbackBinding extends PlainBinding {
    protected ActivityFeedbackBinding(Object bindingComponent, View root, View titleBar,
            EditText et, EditText etWechat, RelativeLayout rlSubmit) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.et = et;
        this.etWechat = etWechat;
        this.rlSubmit = rlSubmit;
    }
    public final View titleBar;
    public final EditText et;
    public final EditText etWechat;
    public final RelativeLayout rlSubmit;
}
