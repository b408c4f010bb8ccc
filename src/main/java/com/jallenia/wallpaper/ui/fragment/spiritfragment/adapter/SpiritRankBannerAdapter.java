/*
 * Feeds BannerModel images into a banner widget. onCreateHolder builds each page as a full-size
 * ImageFilterView, and onBindView loads the model's url into it with Glide. BannerViewHolder only
 * keeps that ImageFilterView so that binding can reach it.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.BannerModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

import com.jallenia.wallpaper.util.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SpiritRankBannerAdapter extends BannerAdapter<BannerModel, SpiritRankBannerAdapter.BannerViewHolder> {

   public SpiritRankBannerAdapter(ArrayList listData) {
      super(listData);
      Intrinsics.checkNotNullParameter(listData, "listData");
   }

   public void onBindView(SpiritRankBannerAdapter.BannerViewHolder holder, BannerModel data, int position, int size) {
      Intrinsics.checkNotNullParameter(data, "data");
      // A null holder is skipped and nothing is loaded for it. data, by contrast, must be
      // non-null, or the check above throws.
      if (holder != null) {
         // fitCenter, disk caching of ALL kinds, and the ic_image_loding mipmap as both
         // placeholder and error image are combined below with RoundedCorners of dp2px(10) pixels.
         RequestOptions fitCenter = (RequestOptions)((RequestOptions)(new RequestOptions()).fitCenter())
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .error(R.mipmap.ic_image_loding)
                 .placeholder(R.mipmap.ic_image_loding);

         RoundedCorners corners = new RoundedCorners(DensityUtils.dp2px(10));
         fitCenter = (RequestOptions) fitCenter.transform(corners);
         // The combined options become the defaults of the RequestManager tied to this image view,
         // which is how they reach the load on the next line.
         RequestManager manager = Glide.with(holder.getImageView()).applyDefaultRequestOptions(fitCenter);
         Intrinsics.checkNotNullExpressionValue(manager, "applyDefaultRequestOptions(...)");
         manager.load(data.getUrl()).into(holder.getImageView());

      }

   }

   public SpiritRankBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ImageFilterView iv = new ImageFilterView(parent.getContext());
      // -1 for both sides is MATCH_PARENT, so each page fills the banner. setRound(20) rounds the
      // view's own outline as well as any corners the loaded bitmap already has.
      iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
      iv.setRound((float) 20);
      return new SpiritRankBannerAdapter.BannerViewHolder(iv);
   }

   public static final class BannerViewHolder extends RecyclerView.ViewHolder {
      private ImageFilterView imageView;

      public BannerViewHolder(ImageFilterView imageView) {
         super(imageView);
         Intrinsics.checkNotNullParameter(imageView, "imageView");
         this.imageView = imageView;
      }

      public final ImageFilterView getImageView() {
         return this.imageView;
      }
   }
}
