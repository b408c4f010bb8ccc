/*
 * Holds a top LinearLayout, a back ImageView and a title TextView as public final fields and
 * stores each again under a letter: a is ivBack, c is topView and d is tvTitle. Both names come
 * from the same parameter, so they always match.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityUserEditTypeBinding extends PlainBinding {
    protected ActivityUserEditTypeBinding(Object bindingComponent, View root, LinearLayout topView,
            ImageView ivBack, TextView tvTitle) {
        super(bindingComponent, root);
        this.topView = topView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        a = ivBack;
        c = topView;
        d = tvTitle;
    }
    public final LinearLayout topView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    // UserEditThreeActivity reads the same views under these letters.
    public final ImageView a;
    public final LinearLayout c;
    public final TextView d;
}
