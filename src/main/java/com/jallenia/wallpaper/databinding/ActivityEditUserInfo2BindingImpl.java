/*
 * Finds the seven id-tagged views of the edit-user-info layout and passes them to the abstract
 * binding, which also copies them into its single-letter fields.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityEditUserInfo2BindingImpl extends ActivityEditUserInfo2Binding {
    /**
     * Seven ids, read by the private constructor as slots 1 to 7 in this same order.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.title_bar, R.id.layout_avatar, R.id.iv_avatar, R.id.layout_nickname, R.id.tv_nickname, R.id.layout_signature, R.id.tv_signature);

    public ActivityEditUserInfo2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 is the root slot plus the seven ids; adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityEditUserInfo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        bindRoot(root);
    }
}
