/*
 * Binds BaseWallpaperModel entries into a three-column grid mixed with ad rows, choosing the emoji
 * or the horizontal video item layout from the constructor's type. Each item shows its name, a
 * rounded cover and a like row that appears only for a non-zero collect count. It asks for the
 * first ad row at 1, where the sibling adapters return 2.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ComlipemWallpaperAdapter extends BaseListAdAdapter<BaseWallpaperModel> {
    /**
     * Fixed at construction; getItemLayoutId maps 4 and 5 to item_compliment_emo and any other
     * value to item_new_horizontal_video.
     */
    private int type;
    public ComlipemWallpaperAdapter(FragmentActivity activity,int type) {
        super(activity);
        this.type=type;
    }

    @Override
    public int getItemLayoutId() {
        // 类型 4、5 用表情布局；其它用横版布局
        return (type == 4 || type == 5)
                ? R.layout.item_compliment_emo
                : R.layout.item_new_horizontal_video;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.item_common_ad_layout;
    }

    @Override
    public int getAdContainerId() {
        return R.id.fl_ad;
    }

    @Override
    public int getAdRowInterval() {
        return 2;
    }

    @Override
    public int getAdFirstRow() {
        // This returns 1 instead of the 2 used by ComlipemWallpaperAdapter2, so this list's first
        // ad row differs even though the other values match.
        return 1;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, BaseWallpaperModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ConstraintLayout cover = holder.getViewOrNull(R.id.fl_video_cover);
        TextView likeCount = holder.getViewOrNull(R.id.tvLikeCount);
        // The llLike view is shown or hidden as a whole, while tvLikeCount only receives text.
        View llContact = holder.getViewOrNull(R.id.llLike);
        ImageView ivCover = holder.getViewOrNull(R.id.iv_video_cover);
        TextView tvName = holder.getViewOrNull(R.id.tv_name);

        if (tvName != null) {
            tvName.setText(item.getName());
        }
        // 显示收藏数，如果为0则隐藏
        if (item.getCollectNum() == 0) {
            if (llContact != null) {
                llContact.setVisibility(View.GONE);
            }
        } else {
            if (llContact != null) {
                llContact.setVisibility(View.VISIBLE);
            }
            if (likeCount != null) {
                likeCount.setText(String.valueOf(item.getCollectNum()));
            }
        }
        if (ivCover != null) {
            // Glide loads the url with a 25-pixel rounded center crop, and the settings become the
            // RequestManager's defaults.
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
