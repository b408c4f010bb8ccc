/*
 * Holds a title TextView and a plain View of one item layout as public final fields, each set once
 * by a subclass through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ItemSpiritMainTitleBinding extends PlainBinding {
    protected ItemSpiritMainTitleBinding(Object bindingComponent, View root,
            TextView tvSpiritMainTitle, View viewSpiritMain) {
        super(bindingComponent, root);
        this.tvSpiritMainTitle = tvSpiritMainTitle;
        this.viewSpiritMain = viewSpiritMain;
    }
    public final TextView tvSpiritMainTitle;
    public final View viewSpiritMain;
}
