/*
 * Binds VideoItemBean entries into a three-column grid that BaseListAdAdapter interleaves with ad
 * rows, loading each entry's cover url into iv_video_cover. Click handling is passed straight to
 * the base class.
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
import com.jallenia.wallpaper.bean.VideoItemBean;
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter;
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Spirit wallpaper list adapter.
 */
public final class SpiritWallpaperAdapter extends BaseListAdAdapter<VideoItemBean> {

    public SpiritWallpaperAdapter(FragmentActivity activity) {
        super(activity);
    }

    /** The tag screen's name for the item click. */
    public void setOnItemClickListener(Function2<? super VideoItemBean, ? super Integer, Unit> listener) {
        // This only forwards the listener. When it fires, and which item and Integer it receives,
        // is decided by the base class's setItemClickListener.
        setItemClickListener(listener);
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

    /**
     * The ad interval and the first ad row are both 2, the same values as the other spirit
     * adapters.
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
    public void bindItem(BaseListAdViewHolder holder, VideoItemBean data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        
        // The image comes from getCoverUrl(), not getUrl(). The options still become the
        // RequestManager's defaults, with a 25-pixel rounded center crop and the same image as
        // placeholder and error.
        Glide.with(holder.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding))
                .load(data.getCoverUrl())
                .into((ImageView) holder.itemView.findViewById(R.id.iv_video_cover));
    }
}
