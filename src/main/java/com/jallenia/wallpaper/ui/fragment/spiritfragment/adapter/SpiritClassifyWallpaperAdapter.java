/*
 * Shows each BaseWallpaperModel as an image that Glide loads from the model's url into the row's
 * iv_video_cover view.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.BaseWallpaperModel;

import kotlin.jvm.internal.Intrinsics;

public final class SpiritClassifyWallpaperAdapter extends BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder> {
   public SpiritClassifyWallpaperAdapter() {
      super(R.layout.item_spirit_classify_wallpaper);
   }

   protected void convert(BaseViewHolder holder, BaseWallpaperModel item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      // These options become the defaults of the RequestManager obtained for the row's context, so
      // other loads through that manager get them too. CenterCrop runs before RoundedCorners(25),
      // so the corners are cut on the already cropped bitmap. The same ic_image_loding mipmap
      // shows while loading and on error.
      Glide.with(holder.itemView.getContext())
         .applyDefaultRequestOptions(
            (RequestOptions)new RequestOptions()
            .transform(new CenterCrop(), new RoundedCorners(25))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_image_loding)
            .placeholder(R.mipmap.ic_image_loding)
         )
       .load(item.getUrl())
       .into((ImageView) holder.itemView.findViewById(R.id.iv_video_cover));

   }
}
