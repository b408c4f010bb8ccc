package com.jallenia.wallpaper.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.wallpaper.R;

import unnamed.ObjectGuard;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Same two-type layout as the class adapter: type 1 is a hot picture entry and type 2 is an ad
 * slot.
 */
public final class ComplimentHotPictureAdapter extends BaseMultiItemQuickAdapter<ComplimentHotPictureAdapter.HotPictureItem, BaseViewHolder> {

    public static final Companion Companion = new Companion(null);


    public ComplimentHotPictureAdapter() {
        super();
        // Types 1 and 2 must match the item types that HotPictureItem reports through MultiItemEntity.
        addItemType(1, R.layout.item_compliment_hot_picture);
        addItemType(2, R.layout.item_common_ad_layout);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, HotPictureItem o) {
        // The item is checked here and then passed on to bindItem.
        ObjectGuard.guard(o);
        bindItem(baseViewHolder, o);
    }

    protected void bindItem(BaseViewHolder holder, HotPictureItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        switch (holder.getItemViewType()) {
            case 1:
                TextView netTv = (TextView) holder.itemView.findViewById(R.id.net_name);
                // binding this view type always fails
                throw null;
            case 2:
                // An ad slot that is not visible is skipped without binding.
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
     * Items must implement MultiItemEntity so the multi-type base class can read their view type.
     */
    public static abstract class HotPictureItem implements MultiItemEntity {

    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
