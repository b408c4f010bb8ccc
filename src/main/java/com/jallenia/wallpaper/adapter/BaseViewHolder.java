/*
 * A RecyclerView holder base that adds a lookup of a child view by id, which yields null when no
 * such view exists.
 */
package com.jallenia.wallpaper.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View getViewOrNull(int i) {
        return this.itemView.findViewById(i);
    }

    public BaseViewHolder(View view) {
        super(view);
    }
}
