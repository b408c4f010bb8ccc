/*
 * Binds static live-wallpaper preview cells. The preview loads from the item's classify image
 * value, which is converted to an Integer, and the name goes into the view with id tv. The image
 * goes through the data binding, while the name is found with findViewById on the item view, so
 * the name is set even when the binding is null.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemStaticLiveWallpaperLayoutBinding;
import com.jallenia.wallpaper.model.BaseWallpaperModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：静态动态壁纸
 */
public final class StaticLiveWallpaperAdapter extends BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemStaticLiveWallpaperLayoutBinding>> {

    public StaticLiveWallpaperAdapter() {
        super(R.layout.item_static_live_wallpaper_layout, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemStaticLiveWallpaperLayoutBinding> holder, BaseWallpaperModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemStaticLiveWallpaperLayoutBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            ImageFilterView imageFilterView = dataBinding.ivPreview;
            if (imageFilterView != null) {
                Glide.with(imageFilterView)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.ic_image_loding)
                                .placeholder(R.mipmap.ic_image_loding)
                        )
                        .load(Integer.valueOf(item.getClassifyImage()))
                        .into(imageFilterView);
            }
        }

        // Looked up directly rather than through the binding; if the layout has no such view, the
        // name is skipped.
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv);
        if (tvName != null) {
            tvName.setText(item.getName());
        }
    }
}
