/*
 * Works the same way as ComlipemWallpaperAdapter, except that getAdFirstRow returns 2. The
 * constructor type picks the emoji layout for 4 or 5 and the horizontal video layout otherwise.
 * bindItem writes the name, shows the like row only when the collect count is non-zero, and loads
 * a rounded cover, skipping any view the chosen layout lacks.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.view.View;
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

public final class ComlipemWallpaperAdapter2 extends BaseListAdAdapter<BaseWallpaperModel> {
    /**
     * Read only by getItemLayoutId. Because it is fixed per instance, all items in one adapter
     * share a layout.
     */
    private int type;
    public ComlipemWallpaperAdapter2(FragmentActivity activity, int type) {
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
        // Returns 2, where ComlipemWallpaperAdapter returns 1; this value is the only difference
        // between the two classes.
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

        // Every lookup may return null, because item_compliment_emo and item_new_horizontal_video
        // need not contain the same ids.
        ConstraintLayout cover = holder.getViewOrNull(R.id.fl_video_cover);
        TextView likeCount = holder.getViewOrNull(R.id.tvLikeCount);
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
            // The cover is center-cropped with corners rounded by 25 pixels and uses the loading
            // image as placeholder and error. The options are merged into the context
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
