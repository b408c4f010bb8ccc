/*
 * Shows wallpaper models in a two-column list with ad rows, built on BaseListAdAdapter. The
 * overrides supply the values the base class asks for: the item and ad layouts, the ad container
 * id, a first ad row of 2, an ad row interval of 3 and a span count of 2. bindItem loads each
 * model's url into a cropped, rounded image. It also wires a click handler that reports the model
 * and its current position to the listener set through setOnItemClickListener.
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

public final class BeautifulDetailAdapter extends com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter<BaseWallpaperModel> {

    /**
     * Null until setOnItemClickListener is called. Clicks that arrive while it is null do nothing.
     */
    private Function2<? super BaseWallpaperModel, ? super Integer, Unit> listener;

    public BeautifulDetailAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_beautiful_wallpaper;
    }

    @Override
    public int getAdContainerId() {
        return R.id.fl_ad;
    }

    @Override
    public int getAdFirstRow() {
        return 2;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.item_common_ad_layout;
    }

    @Override
    public int getAdRowInterval() {
        return 3;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public void bindItem(BaseListAdViewHolder baseListAdViewHolder, BaseWallpaperModel baseWallpaperModel) {
        // If the layout has no R.id.iv, image loading is skipped, but the click handler is still
        // attached below.
        ImageView imageView = (ImageView) baseListAdViewHolder.getViewOrNull(R.id.iv);
        if (imageView != null) {
            // Center crop runs first and the 25-pixel corner rounding second, so the corners are
            // cut from the cropped image.
            RequestOptions bitmapTransform = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(25));
            // The loading image serves as both placeholder and error image. Disk caching is left
            // to Glide's automatic strategy.
            Glide.with((View) imageView).applyDefaultRequestOptions(bitmapTransform.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error((int) R.mipmap.ic_image_loding).placeholder((int) R.mipmap.ic_image_loding)).load(baseWallpaperModel.getUrl()).into(imageView);
        }
        View view = baseListAdViewHolder.itemView;
        ViewExtKt.clickDelay(view, it -> {
            if (listener != null) {
                // The position is looked up at click time, not bind time, so it reflects later
                // changes to the list. indexOf matches by equals: a duplicate model gets its first
                // index, and a removed model gets -1.
                int indexOf = getData().indexOf(baseWallpaperModel);
                listener.invoke(baseWallpaperModel, indexOf);
            }
            return Unit.INSTANCE;
        });
    }

    public final void setOnItemClickListener(Function2<? super BaseWallpaperModel, ? super Integer, Unit> function2) {
        this.listener = function2;
    }
}
