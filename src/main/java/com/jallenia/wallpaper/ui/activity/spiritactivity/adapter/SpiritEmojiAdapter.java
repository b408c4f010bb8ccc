/*
 * Binds BaseWallpaperModel images into a three-column grid that BaseListAdAdapter mixes with ad
 * rows. This subclass only supplies the layout ids, the fixed ad spacing values and the per-item
 * binding. Each item's url is loaded into iv_video_cover, center-cropped and with rounded corners.
 */
package com.jallenia.wallpaper.ui.activity.spiritactivity.adapter;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.BaseWallpaperModel;
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter;
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spirit emoji list adapter.
 */
public final class SpiritEmojiAdapter extends BaseListAdAdapter<BaseWallpaperModel> {

    public SpiritEmojiAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_compliment_emo;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.item_ad;
    }

    @Override
    public int getAdContainerId() {
        return R.id.ll_ad_content;
    }

    /**
     * Both ad spacing values here are the constant 2, and the base class reads them; changing
     * either moves ad rows for every list built with this adapter.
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
    public void bindItem(BaseListAdViewHolder holder, BaseWallpaperModel data) {
        // These checks throw an exception that names the parameter, before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        
        // The options go through applyDefaultRequestOptions, so Glide merges them into the
        // defaults of the RequestManager for this context, not just into this one load. CenterCrop
        // fills the view before RoundedCorners rounds it by 25 pixels, and the one loading image
        // serves as both placeholder and error drawable.
        Glide.with(holder.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding))
                .load(data.getUrl())
                .into((ImageView) holder.itemView.findViewById(R.id.iv_video_cover));
    }
}
