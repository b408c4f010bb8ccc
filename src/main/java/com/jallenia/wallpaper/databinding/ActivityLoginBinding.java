/*
 * Abstract binding for the login layout, exposing a title bar and the tvWechatLogin TextView as
 * final fields set once in the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ActivityLoginBinding extends PlainBinding {
    protected ActivityLoginBinding(Object bindingComponent, View root, View titleBar,
            TextView tvWechatLogin) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.tvWechatLogin = tvWechatLogin;
    }
    public final View titleBar;
    public final TextView tvWechatLogin;
}
