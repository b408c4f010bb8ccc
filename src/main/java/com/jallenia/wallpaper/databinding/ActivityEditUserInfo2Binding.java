/*
 * Abstract binding for the edit-user-info layout that stores seven views twice: once under
 * descriptive final fields and once under single-letter final fields assigned the very same
 * parameters. Both names always refer to one view object, so code using either sees the same
 * state.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityEditUserInfo2Binding extends PlainBinding {
    protected ActivityEditUserInfo2Binding(Object bindingComponent, View root, View titleBar,
            LinearLayout layoutAvatar, ImageView ivAvatar, LinearLayout layoutNickname,
            TextView tvNickname, LinearLayout layoutSignature, TextView tvSignature) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.layoutAvatar = layoutAvatar;
        this.ivAvatar = ivAvatar;
        this.layoutNickname = layoutNickname;
        this.tvNickname = tvNickname;
        this.layoutSignature = layoutSignature;
        this.tvSignature = tvSignature;
        // Each letter field is an alias for a parameter, not a second lookup, so a change to a
        // parameter's type or order here must be mirrored in both sets of fields.
        a = ivAvatar;
        d = layoutAvatar;
        e = layoutNickname;
        f = layoutSignature;
        g = titleBar;
        i = tvNickname;
        j = tvSignature;
    }
    public final View titleBar;
    public final LinearLayout layoutAvatar;
    public final ImageView ivAvatar;
    public final LinearLayout layoutNickname;
    public final TextView tvNickname;
    public final LinearLayout layoutSignature;
    public final TextView tvSignature;
    // EditUserInfoActivity reads the same views under these letters.
    public final ImageView a;
    public final LinearLayout d, e, f;
    public final View g;
    public final TextView i, j;
}
