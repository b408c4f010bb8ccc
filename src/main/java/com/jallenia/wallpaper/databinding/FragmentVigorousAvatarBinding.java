/*
 * Holds a Banner and two RecyclerViews from one layout as public final fields, set once by a
 * subclass constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.Banner;

public abstract class FragmentVigorousAvatarBinding extends PlainBinding {
    /**
     * avatarRecycler and listRecycler share a type, so swapping them at the call site compiles but
     * crosses the two lists.
     */
    protected FragmentVigorousAvatarBinding(Object bindingComponent, View root, Banner banner,
            RecyclerView avatarRecycler, RecyclerView listRecycler) {
        super(bindingComponent, root);
        this.banner = banner;
        this.avatarRecycler = avatarRecycler;
        this.listRecycler = listRecycler;
    }
    public final Banner banner;
    public final RecyclerView avatarRecycler;
    public final RecyclerView listRecycler;
}
