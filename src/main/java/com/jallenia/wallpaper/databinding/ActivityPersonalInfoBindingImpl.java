/*
 * Finds five id-tagged views of the personal info layout and passes them to the abstract binding,
 * casting the first to View, the second to ImageView and the other three to TextView.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.title_bar, R.id.iv_avatar, R.id.tv_nickname, R.id.btn_logout, R.id.btn_cancel_account);

    public ActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 is slot 0 for the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        bindRoot(root);
    }
}
