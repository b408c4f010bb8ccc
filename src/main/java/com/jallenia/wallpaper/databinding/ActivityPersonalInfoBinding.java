/*
 * Abstract binding for the personal info screen, holding a title bar, an avatar ImageView, a
 * nickname TextView and the btnLogout and btnCancelAccount TextViews, each a final field set once.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityPersonalInfoBinding extends PlainBinding {
    protected ActivityPersonalInfoBinding(Object bindingComponent, View root, View titleBar,
            ImageView ivAvatar, TextView tvNickname, TextView btnLogout,
            TextView btnCancelAccount) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.btnLogout = btnLogout;
        this.btnCancelAccount = btnCancelAccount;
    }
    public final View titleBar;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    /**
     * Declared as TextView, so the views behind these ids must be TextView or a subclass of it.
     */
    public final TextView btnLogout;
    public final TextView btnCancelAccount;
}
