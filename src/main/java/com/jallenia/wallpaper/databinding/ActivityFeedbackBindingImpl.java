/*
 * Collects the feedback layout's four id-tagged views into an array and casts each into the
 * matching constructor parameter of the abstract binding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {
    /**
     * Listed in the order the private constructor reads slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.title_bar, R.id.et, R.id.et_wechat, R.id.rl_submit);

    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5: slot 0 for the root and one slot per id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        bindRoot(root);
    }
}
