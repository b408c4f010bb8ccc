/*
 * Binds ComplimentTouxiangRecord categories into a three-column grid mixed with ad rows. Each item
 * shows the record's full name in text_class and its image in ivHead. Ad rows use
 * item_common_ad_layout with fl_ad as the container.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.ComplimentTouxiangRecord;
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ComplimentClassAdAdapter extends BaseListAdAdapter<ComplimentTouxiangRecord> {

    private int type;
    public ComplimentClassAdAdapter(FragmentActivity activity, int type) {
        super(activity);
        this.type=type;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_compliment_class;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.item_common_ad_layout;
    }

    @Override
    public int getAdContainerId() {
        return R.id.fl_ad;
    }

    /**
     * The ad interval and the first row are both 2, and the base class reads them to place ads
     * among the category items.
     */
    @Override
    public int getAdRowInterval() {
        return 2;
    }

    @Override
    public int getAdFirstRow() {
        return 2;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public void bindItem(@NonNull BaseListAdViewHolder holder,@NonNull ComplimentTouxiangRecord item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // The full name is written here, unlike ComplimentClassAdAdapter2, which keeps only two
        // characters.
        TextView tvName = holder.getViewOrNull(R.id.text_class);

        if (tvName != null) {
            tvName.setText(item.getName());
        }

        CircleImageView ivCover = holder.getViewOrNull(R.id.ivHead);
        if (ivCover != null) {
            // Glide.with(ivCover) binds the load to the view's host lifecycle. RoundedCorners uses
            // 10 pixels here instead of 25, and CircleImageView then draws the cropped result.
            Glide.with(ivCover)
                    .applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding))
                    .load(item.getUrl())
                    .into(ivCover);
        }

    }
}
