/*
 * Shows ComplimentTouxiangRecord items in a plain BaseQuickAdapter list with no ad rows, using
 * data-binding holders over item_compliment_class2. Each item gets the first two characters of its
 * name and its image.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemComplimentClass2Binding;
import com.jallenia.wallpaper.model.ComplimentTouxiangRecord;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ComplimentClassAdAdapter2 extends BaseQuickAdapter<ComplimentTouxiangRecord, BaseDataBindingHolder<ItemComplimentClass2Binding>> {

    public ComplimentClassAdAdapter2() {
        // Null is passed as the initial data, so the list starts empty until data is supplied
        // through BaseQuickAdapter.
        super(R.layout.item_compliment_class2, null);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder holder, @NonNull ComplimentTouxiangRecord item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");


        TextView tvName = holder.getViewOrNull(R.id.text_class);

        if (tvName != null) {
            // take keeps at most the first two characters: "Sunset" becomes "Su", and "A" stays
            // "A".
            tvName.setText(StringsKt.take(item.getName(), 2));
        }

        ImageFilterView ivAvatar = holder.getViewOrNull(R.id.ivHead);
        if (ivAvatar != null) {
            // No crop, rounding or disk-cache options are set here, so apart from the loading
            // image used as placeholder and error, Glide's defaults for this view's RequestManager
            // apply.
            Glide.with(ivAvatar).load(item.getUrl()).error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding).into(ivAvatar);
        }

    }
}
