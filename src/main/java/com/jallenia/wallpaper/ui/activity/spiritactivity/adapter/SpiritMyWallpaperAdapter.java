/*
 * Shows saved entries in a three-column grid mixed with ad rows, where each BaseDbBean is either a
 * grouped collection or a single image. bindItem chooses the path from getType(). A group entry
 * with a non-empty image array shows the group container and hands off to bindGroupCover, which
 * draws the first image and a count. Any other entry hides the container and loads a single cover.
 * Both paths end in loadCover, so every cover shares the same Glide crop, rounding and placeholder
 * settings.
 */
package com.jallenia.wallpaper.ui.activity.spiritactivity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallenia.base.data.bean.CollectGroupBean;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.db.BaseDbBean;
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter;
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder;

import unnamed.ImageSelectKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 智能体我的收藏列表（普通图片 + 分组 + 信息流广告）。
 *
 * item_recommend_wallpaper 中：
 *  - iv_video_cover 作为封面
 *  - wallpaper_type_group 分组容器，wallpaper_type_group_count 显示张数
 */
public final class SpiritMyWallpaperAdapter extends BaseListAdAdapter<BaseDbBean> {

    public SpiritMyWallpaperAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recommend_wallpaper;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.item_ad;
    }

    @Override
    public int getAdContainerId() {
        return R.id.ll_ad_content;
    }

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
    public void bindItem(BaseListAdViewHolder holder, BaseDbBean data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");

        // The group views are looked up on every bind, not only for groups, because the
        // single-image path must hide the container again.
        ImageView wallpaperCover = holder.itemView.findViewById(R.id.iv_video_cover);
        TextView wallpaperTypeGroupCount = holder.itemView.findViewById(R.id.wallpaper_type_group_count);
        android.view.View wallpaperTypeGroup = holder.itemView.findViewById(R.id.wallpaper_type_group);

        // 分组收藏（type=3）且有图片：显示分组容器
        if (data.getType() == 3) {
            CollectGroupBean[] images = data.getGroupImage();
            if (images != null && images.length > 0) {
                Intrinsics.checkNotNull(wallpaperTypeGroup);
                ImageSelectKt.show(wallpaperTypeGroup);
                Intrinsics.checkNotNull(wallpaperCover);
                Intrinsics.checkNotNull(wallpaperTypeGroupCount);
                bindGroupCover(wallpaperCover, wallpaperTypeGroupCount, data.getGroupImage(), data.getPicNum());
                // The early return keeps the single-image path from hiding the group container
                // that was just shown and from overwriting the cover.
                return;
            }
        }
        // Hiding here undoes a group container left shown when the same item view was bound
        // earlier for a group entry.
        Intrinsics.checkNotNull(wallpaperTypeGroup);
        ImageSelectKt.hide(wallpaperTypeGroup);
        Intrinsics.checkNotNull(wallpaperCover);
        // Type 1 entries use their cover url and every other type uses its plain url; for example,
        // a type 2 bean loads getUrl().
        String url = data.getType() == 1 ? data.getCoverUrl() : data.getUrl();
        loadCover(wallpaperCover, url);
    }

    /**
     * The count shows picNum when it is non-zero, otherwise the array length. With 5 images,
     * picNum 0 shows "5" and picNum 40 shows "40". A null array changes nothing, and an empty one
     * sets "0" without loading a cover, though bindItem only calls this with a non-empty array.
     */
    private void bindGroupCover(
            ImageView wallpaperThreeImage,
            TextView itemCountText,
            CollectGroupBean[] images,
            int picNum
    ) {
        if (images != null) {
            if (images.length != 0) {
                loadCover(wallpaperThreeImage, images[0].getUrl());
                if (picNum != 0) {
                    itemCountText.setText(String.valueOf(picNum));
                } else {
                    itemCountText.setText(String.valueOf(images.length));
                }
            } else {
                itemCountText.setText("0");
            }
        }
    }

    /**
     * Glide.with(imageView) ties the load to the lifecycle of the view's host screen, and the
     * options are merged into that RequestManager's defaults.
     */
    private void loadCover(ImageView imageView, String url) {
        Glide.with(imageView)
                .applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding))
                .load(url)
                .into(imageView);
    }
}
