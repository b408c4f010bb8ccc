/*
 * Builds the parent's three view fields, and through the parent the letter aliases. It casts slots
 * 1 to 3 of a four-slot array that mapBindings fills from the id table, then calls bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityUserEditTypeBindingImpl extends ActivityUserEditTypeBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.top_view, R.id.iv_back, R.id.tv_title);

    public ActivityUserEditTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityUserEditTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the id list: top view, back icon, then title.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        bindRoot(root);
    }
}
