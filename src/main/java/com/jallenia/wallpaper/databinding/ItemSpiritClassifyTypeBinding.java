/*
 * Exposes one title TextView of an item layout as a public final field, set once by a subclass
 * constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ItemSpiritClassifyTypeBinding extends PlainBinding {
    protected ItemSpiritClassifyTypeBinding(Object bindingComponent, View root,
            TextView tvSpiritMainTitle) {
        super(bindingComponent, root);
        this.tvSpiritMainTitle = tvSpiritMainTitle;
    }
    public final TextView tvSpiritMainTitle;
}
