/*
 * Looks up an EditText and a TextView by id in the inflated root and hands them, cast, to
 * FragmentUserTypeEditBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentUserTypeEditBindingImpl extends FragmentUserTypeEditBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.et_content, R.id.tv_save);

    public FragmentUserTypeEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 plus the two ids; indexes 1 and 2 are read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentUserTypeEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Both fields are set before this runs.
        bindRoot(root);
    }
}
