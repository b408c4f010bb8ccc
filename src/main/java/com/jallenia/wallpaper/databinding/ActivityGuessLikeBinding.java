/*
 * Holds four views of a guess-you-like list screen as public final fields: a back image, an
 * empty-data placeholder typed as plain View, the list and a title. The concrete subclass passes
 * them in once through the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGuessLikeBinding extends ViewDataBinding {
    protected ActivityGuessLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backImage, View nullDataView, RecyclerView guessLikeList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.nullDataView = nullDataView;
        this.guessLikeList = guessLikeList;
        this.titleText = titleText;
    }
    public final ImageView backImage;
    public final View nullDataView;
    public final RecyclerView guessLikeList;
    public final TextView titleText;
}
