/*
 * Binds a two-type list: items reporting type 1 use the item_compliment_class layout and type 2
 * use the shared ad layout. convert runs each item through ObjectGuard.guard before bindItem,
 * which branches on the holder's view type. A type-2 row whose fl_ad container is not visible is
 * left as it is, and any other type falls to an empty default.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.wallpaper.R;

import unnamed.ComplimentItem;
import unnamed.ObjectGuard;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ComplimentClassAdapter extends BaseMultiItemQuickAdapter<ComplimentItem, BaseViewHolder> {

    public static final Companion Companion = new Companion(null);

    /**
     * Type numbers here must match the view types bindItem switches on; 1 and 2 are the only types
     * given layouts.
     */
    public ComplimentClassAdapter() {
        super();
        addItemType(1, R.layout.item_compliment_class);
        addItemType(2, R.layout.item_common_ad_layout);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, ComplimentItem o) {
        // The incoming item is checked by ObjectGuard and then passed on to bindItem.
        ObjectGuard.guard(o);
        bindItem(baseViewHolder, o);
    }

    protected void bindItem(BaseViewHolder holder, ComplimentItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        switch (holder.getItemViewType()) {
            case 1:
                TextView classNameTV = (TextView) holder.itemView.findViewById(R.id.text_class);
                // binding this view type always fails
                throw null;
            case 2:
                ViewGroup flAd = holder.getView(R.id.fl_ad);
                if (flAd.getVisibility() == View.VISIBLE) {
                    // binding a visible ad slot always fails
                    throw null;
                }

                break;
            default:

        }
    }

    /**
     * Holds no state; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
