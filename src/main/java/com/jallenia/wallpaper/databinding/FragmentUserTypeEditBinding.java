/*
 * Holds an editable text field and a save text view for one layout, both fixed at construction and
 * exposed as public final fields.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class FragmentUserTypeEditBinding extends PlainBinding {
    protected FragmentUserTypeEditBinding(Object bindingComponent, View root, EditText etContent,
            TextView tvSave) {
        super(bindingComponent, root);
        this.etContent = etContent;
        this.tvSave = tvSave;
    }
    public final EditText etContent;
    public final TextView tvSave;
}
