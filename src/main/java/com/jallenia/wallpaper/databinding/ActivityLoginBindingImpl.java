/*
 * Finds the login layout's two id-tagged views and passes them, cast to View and TextView, to the
 * abstract binding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.title_bar, R.id.tv_wechat_login);

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3: slot 0 for the root, slots 1 and 2 for title_bar and tv_wechat_login in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        bindRoot(root);
    }
}
