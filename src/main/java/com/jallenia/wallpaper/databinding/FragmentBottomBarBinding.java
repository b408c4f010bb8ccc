/*
 * Holds three final view references, a cover ImageView, a TextView and a play ImageView, each set
 * once from the constructor argument in the same position.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FragmentBottomBarBinding extends PlainBinding {
    protected FragmentBottomBarBinding(Object bindingComponent, View root, ImageView coverImage,
            TextView musicText, ImageView playButton) {
        super(bindingComponent, root);
        this.coverImage = coverImage;
        this.musicText = musicText;
        this.playButton = playButton;
    }
    public final ImageView coverImage;
    public final TextView musicText;
    public final ImageView playButton;
}
