/*
 * Feeds BaseWallpaperModel items into the BaseListAdAdapter superclass, supplying its layout ids,
 * ad container id, span count and ad row values through overrides. bindItem loads each item's URL
 * into a rounded, center-cropped thumbnail with Glide. It also attaches a debounced click that
 * passes the item and its index to the callback set by setListener. Until a callback is set,
 * clicks do nothing.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.BaseWallpaperModel;
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder;

import com.ralterix.android.tools.common.ViewExtKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * 每日壁纸数据
 */
public final class DayWallpaperAdapter extends BaseListAdAdapter<BaseWallpaperModel> {

    /**
     * Click callback that receives the clicked model and its index in getData(). It is null until
     * setListener is called.
     */
    private Function2<? super BaseWallpaperModel, ? super Integer, Unit> listener;

    public final void setListener(Function2<? super BaseWallpaperModel, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public DayWallpaperAdapter(FragmentActivity activity) {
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

    /**
     * Among the ad settings, only this value differs from RankListAdapter, which returns 0 here
     * with the same interval of 2.
     */
    @Override
    public int getAdFirstRow() {
        return 2;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_day_wallpaper_data;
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
    public void bindItem(final BaseListAdViewHolder holder, final BaseWallpaperModel datas) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(datas, "datas");
        ImageView ivView = (ImageView) holder.getViewOrNull(R.id.iv);
        if (ivView != null) {
            // These default options apply to this request: center crop, then 25 px rounded
            // corners, automatic disk caching, and the same loading mipmap for placeholder and
            // error.
            Glide.with(ivView)
                    .applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding))
                    .load(datas.getUrl()).into(ivView);
        }

        // 使用默认的防抖间隔
        ViewExtKt.clickDelay(holder.itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // The field is read at click time, not bind time, so a callback set after the rows
                // were bound still receives clicks.
                Function2<? super BaseWallpaperModel, ? super Integer, Unit> clickListener = DayWallpaperAdapter.getListener(DayWallpaperAdapter.this);
                if (clickListener != null) {
                    // The index comes from indexOf on the current data, not from the holder. Equal
                    // duplicates resolve to the first match, and an item no longer in the list
                    // gives -1.
                    clickListener.invoke(datas, DayWallpaperAdapter.this.getData().indexOf(datas));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Static accessor used by the anonymous click handler; it returns null before setListener is
     * called.
     */
    public static final Function2<? super BaseWallpaperModel, ? super Integer, Unit> getListener(DayWallpaperAdapter dayWallpaperAdapter) {
        return dayWallpaperAdapter.listener;
    }
}
