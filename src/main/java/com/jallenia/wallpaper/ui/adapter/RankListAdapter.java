/*
 * Configures the BaseListAdAdapter superclass for a three-column list of BeautifulHotHeadRecord
 * items, using the same ad layout, container and row interval as the daily wallpaper list but a
 * first ad row of 0. bindItem reuses a layout that has a name label, hides that label, and loads
 * the record's getUrls() value into a rounded, center-cropped cover with Glide. No click handling
 * is attached here.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.BeautifulHotHeadRecord;
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：排名列表
 */
public final class RankListAdapter extends BaseListAdAdapter<BeautifulHotHeadRecord> {

    public RankListAdapter(FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public int getAdContainerId() {
        return R.id.fl_ad;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.item_common_ad_layout;
    }

    @Override
    public int getAdFirstRow() {
        // Returns 0 where DayWallpaperAdapter returns 2; the other ad values match.
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_beauti_horizontal;
    }

    @Override
    public int getAdRowInterval() {
        return 2;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, BeautifulHotHeadRecord data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");

        ImageView ivImage = (ImageView) holder.getViewOrNull(R.id.iv_video_cover);

        TextView tvName = (TextView) holder.getViewOrNull(R.id.tv_name);
        if (tvName != null) {
            // The shared horizontal layout includes a name label, which this list always hides.
            tvName.setVisibility(View.GONE);
        }

        if (ivImage != null) {
            // Glide is scoped to the item view's context rather than to the ImageView. The options
            // match DayWallpaperAdapter: center crop, then 25 px rounded corners, automatic disk
            // cache, and the loading mipmap for placeholder and error.
            Glide.with(holder.itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding))
                    .load(data.getUrls()).into(ivImage);
        }
    }
}
