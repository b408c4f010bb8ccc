/*
 * A multi-type adapter over BaseMultiItem entries, each of which reports its own view type.
 * convert checks that the item is non-null, then hands off to convertItem. convertItem branches on
 * view type 1 and on view type 2; for type 2 it also checks whether the R.id.fl_ad container is
 * visible.
 */
package com.jallenia.wallpaper.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.jallenia.wallpaper.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class WallpaperTypeAdAdapter extends BaseMultiItemQuickAdapter<WallpaperTypeAdAdapter.BaseMultiItem, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    /**
     * Single companion instance, built through the constructor that takes a marker.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public abstract static class BaseMultiItem implements MultiItemEntity {
    }

    public static final class Companion {
        /**
         * The marker argument is ignored. This constructor only forwards to the private
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, BaseMultiItem item) {
        // Throws at once if item is null, before any view is touched.
        Intrinsics.checkNotNullParameter(item, "item");
        convertItem(baseViewHolder, null);
    }

    protected void convertItem(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, BaseMultiItem baseMultiItem) {
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 1) {
            throw null;
        }
        // Visibility 0 is View.VISIBLE. The ad container is read only for rows of view type 2.
        if (itemViewType == 2 && ((ViewGroup) baseViewHolder.getView(R.id.fl_ad)).getVisibility() == 0) {
            throw null;
        }
    }
}
