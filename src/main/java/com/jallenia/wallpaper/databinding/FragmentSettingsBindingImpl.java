/*
 * Looks up four ids under root, casts slot 1 to View and slots 2 to 4 to TextView, and passes them
 * to the superclass before bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
    /**
     * The three layout_ ids after title_bar all become TextViews, so reordering them would pass
     * every cast yet swap the fields.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.title_bar, R.id.layout_personal_info, R.id.layout_edit_user_info, R.id.layout_feedback);

    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is four ids plus slot 0, which no cast reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Runs only after all four fields have been assigned by super.
        bindRoot(root);
    }
}
