/*
 * Binds BaseWallpaperModel entries into a three-column grid mixed with ad rows. Its item layout
 * depends on the type given at construction: 4 and 5 use the emoji layout, and any other value
 * uses the horizontal layout. The two layouts need not hold the same views, so bindItem fetches
 * each view with getViewOrNull and fills only those present: name, collect count and a rounded
 * cover. Ad rows use item_common_ad_layout with fl_ad as their container.
 */
package com.jallenia.wallpaper.ui.adapter;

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

public final class BeautiHeadWallpaperAdapter extends BaseListAdAdapter<BaseWallpaperModel> {

    /**
     * Set only in the constructor and read by getItemLayoutId, so one adapter instance always
     * inflates the same item layout.
     */
    private int type;

    public BeautiHeadWallpaperAdapter(FragmentActivity activity, int type) {
        super(activity);
        this.type = type;
    }
    @Override
    public int getItemLayoutId() {
        // 类型 4、5 用表情布局；其它用横版布局
        return (type == 4 || type == 5)
                ? R.layout.item_compliment_emo
                : R.layout.item_beauti_horizontal;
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
        return 2;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, BaseWallpaperModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Any of these may be missing from the chosen layout, so a null result means that field is
        // skipped, not that binding fails.
        ConstraintLayout cover = holder.getViewOrNull(R.id.fl_video_cover);
        TextView tvLike = holder.getViewOrNull(R.id.tvLikeCount);
        ImageView ivCover = holder.getViewOrNull(R.id.iv_video_cover);
        TextView tvName = holder.getViewOrNull(R.id.tv_name);

        if (tvName != null) {
            tvName.setText(item.getName());
        }
        if (tvLike != null) {
            // The count is shown as it is, so zero displays "0" and is not hidden.
            tvLike.setText(String.valueOf(item.getCollectNum()));
        }

        if (ivCover != null) {
            // centerCrop() is followed by transform(CenterCrop, RoundedCorners(25)), and the later
            // call sets the transformations applied. The result is an image that fills the view
            // with 25-pixel rounded corners, falling back to the loading image.
            Glide.with(holder.itemView.getContext())
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .transform(new CenterCrop(), new RoundedCorners(25))
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding))
                    .load(item.getUrl())
                    .into(ivCover);
        }
    }
}
