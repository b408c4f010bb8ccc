/*
 * Holds eleven views as final fields: five pairs of LinearLayoutCompat and TextView, then one
 * ViewPager2. Each is assigned exactly once through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentInterestWallpaperBinding extends PlainBinding {
    /**
     * The five container and label pairs share types, so an argument placed in the wrong pair
     * compiles and runs without error. Only its position in the call decides which field receives
     * which view.
     */
    protected FragmentInterestWallpaperBinding(Object bindingComponent, View root,
            LinearLayoutCompat llHead, TextView tvHead, LinearLayoutCompat llEmojis,
            TextView tvEmoji, LinearLayoutCompat llTxt, TextView tvTxt, LinearLayoutCompat llGroup,
            TextView tvGroup, LinearLayoutCompat llCopy, TextView tvCopyTxt, ViewPager2 viewPager) {
        super(bindingComponent, root);
        // The order of these assignments has no effect, since each final field is written once and
        // nothing reads it inside the constructor.
        this.llHead = llHead;
        this.tvHead = tvHead;
        this.llEmojis = llEmojis;
        this.tvEmoji = tvEmoji;
        this.llTxt = llTxt;
        this.tvTxt = tvTxt;
        this.llGroup = llGroup;
        this.tvGroup = tvGroup;
        this.llCopy = llCopy;
        this.tvCopyTxt = tvCopyTxt;
        this.viewPager = viewPager;
    }
    public final LinearLayoutCompat llHead;
    public final TextView tvHead;
    public final LinearLayoutCompat llEmojis;
    public final TextView tvEmoji;
    public final LinearLayoutCompat llTxt;
    public final TextView tvTxt;
    public final LinearLayoutCompat llGroup;
    public final TextView tvGroup;
    public final LinearLayoutCompat llCopy;
    public final TextView tvCopyTxt;
    public final ViewPager2 viewPager;
}
