/*
 * Keeps a VideoView and a cover ImageView of one layout as public final fields, assigned once by a
 * subclass through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

public abstract class FragmentVideoBrowseBinding extends PlainBinding {
    protected FragmentVideoBrowseBinding(Object bindingComponent, View root, VideoView videoView,
            ImageView coverImage) {
        super(bindingComponent, root);
        this.videoView = videoView;
        this.coverImage = coverImage;
    }
    public final VideoView videoView;
    public final ImageView coverImage;
}
