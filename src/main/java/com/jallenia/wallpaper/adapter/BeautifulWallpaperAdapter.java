/*
 * Shows wallpaper models in a two-column list with ad rows, built on BaseListAdAdapter. The
 * overrides give the data item layout, the shared ad layout and R.id.fl_ad container, a first ad
 * row of 1, an ad row interval of 2 and a span count of 2. bindItem loads the model's url into a
 * rounded image and attaches a click handler. That handler passes the model and its position in
 * the data list to the listener set by setClickListener.
 */
package com.jallenia.wallpaper.adapter;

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

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.ralterix.android.tools.common.ViewExtKt;

public final class BeautifulWallpaperAdapter extends com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter<BaseWallpaperModel> {

    /**
     * Stays null until setClickListener is called. Clicks made before then are dropped.
     */
    private Function2<? super BaseWallpaperModel, ? super Integer, Unit> clickListener;

    public BeautifulWallpaperAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_beautiful_wallpaper_data;
    }

    @Override
    public int getAdContainerId() {
        return R.id.fl_ad;
    }

    @Override
    public int getAdFirstRow() {
        return 1;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.item_common_ad_layout;
    }

    @Override
    public int getAdRowInterval() {
        return 2;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public void bindItem(BaseListAdViewHolder baseListAdViewHolder, BaseWallpaperModel baseWallpaperModel) {
        // A layout without R.id.iv skips image loading, but the row still gets its click handler.
        ImageView imageView = (ImageView) baseListAdViewHolder.getViewOrNull(R.id.iv);
        if (imageView != null) {
            // Cropping to the view comes first and the 25-pixel corner rounding second, so the
            // rounding applies to the cropped bitmap.
            RequestOptions bitmapTransform = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(25));
            // The same loading image is used while the request runs and if it fails.
            Glide.with((View) imageView).applyDefaultRequestOptions(bitmapTransform.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error((int) R.mipmap.ic_image_loding).placeholder((int) R.mipmap.ic_image_loding)).load(baseWallpaperModel.getUrl()).into(imageView);
        }
        View view = baseListAdViewHolder.itemView;
        ViewExtKt.clickDelay(view, it -> {
            // Copying the field to a local keeps the null check and the call on the same listener,
            // even if setClickListener runs in between.
            Function2<? super BaseWallpaperModel, ? super Integer, Unit> currentListener = clickListener;
            if (currentListener != null) {
                // indexOf runs at click time and matches by equals. It returns the first equal
                // model's index, or -1 if the model has left the list.
                currentListener.invoke(baseWallpaperModel, getData().indexOf(baseWallpaperModel));
            }
            return Unit.INSTANCE;
        });
    }

    public final void setClickListener(Function2<? super BaseWallpaperModel, ? super Integer, Unit> function2) {
        this.clickListener = function2;
    }
}
