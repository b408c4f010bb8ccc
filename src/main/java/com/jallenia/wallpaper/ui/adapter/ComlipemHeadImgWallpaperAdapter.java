/*
 * Binds BaseWallpaperModel entries into a three-column grid mixed with ad rows, using
 * item_beautiful_emo for every item. It fills the name, the collect count and a rounded cover
 * wherever that layout has the matching view. Ad rows are placed into fl_ad inside
 * item_common_ad_layout.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.BaseWallpaperModel;
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ComlipemHeadImgWallpaperAdapter extends BaseListAdAdapter<BaseWallpaperModel> {
    public ComlipemHeadImgWallpaperAdapter(FragmentActivity activity, int width) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_beautiful_emo;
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
     * The first ad row and the interval are both 2. The base class reads these values, so changing
     * one moves every ad row in this list.
     */
    @Override
    public int getAdFirstRow() {
        return 2;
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
    public void bindItem(@NonNull BaseListAdViewHolder holder, @NonNull BaseWallpaperModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Views are fetched with getViewOrNull, and each one is bound only if found, so a layout
        // missing a view does not break binding.
        ConstraintLayout cover = holder.getViewOrNull(R.id.fl_video_cover);
        TextView likeCount = holder.getViewOrNull(R.id.tvLikeCount);
        ImageView ivCover = holder.getViewOrNull(R.id.iv_video_cover);
        TextView tvName = holder.getViewOrNull(R.id.tv_name);

        if (tvName != null) {
            tvName.setText(item.getName());
        }
        // 显示收藏数
        if (likeCount != null) {
            // Zero is written as "0" here, whereas ComlipemWallpaperAdapter hides its like row for
            // zero.
            likeCount.setText(String.valueOf(item.getCollectNum()));
        }
        if (ivCover != null) {
            // The cover uses the item's url with a center crop, 25-pixel rounded corners and the
            // loading image as placeholder and error. These options are merged into the context's
            // RequestManager defaults.
            Glide.with(holder.itemView.getContext())
                    .applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding))
                    .load(item.getUrl())
                    .into(ivCover);
        }
    }

}
