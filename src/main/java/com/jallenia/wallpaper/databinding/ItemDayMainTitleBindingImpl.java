/*
 * Looks up the title image and title text by id in the inflated root and passes them to
 * ItemDayMainTitleBinding, image first.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemDayMainTitleBindingImpl extends ItemDayMainTitleBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.title_image_iv, R.id.title_tv);

    public ItemDayMainTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemDayMainTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is cast to the AppCompat image type, not plain ImageView, to match the parent's
        // field.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        bindRoot(root);
    }
}
