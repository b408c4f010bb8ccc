/*
 * Fills ItemHotGroupLayoutBinding by looking up three views by id, casting index 1 to ImageView
 * and indexes 2 and 3 to TextView.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemHotGroupLayoutBindingImpl extends ItemHotGroupLayoutBinding {
    /**
     * Primary is listed before secondary, matching bindings[2] and bindings[3].
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.group_image, R.id.group_text_primary, R.id.group_text_secondary);

    public ItemHotGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemHotGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Runs after all three fields are set.
        bindRoot(root);
    }
}
