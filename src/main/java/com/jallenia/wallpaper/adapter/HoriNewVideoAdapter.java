/*
 * Binds newest-video models into recommend-wallpaper cards. For each model it loads the cover with
 * crop, rounding and cross-fade, and sets the name and like count. The like row is shown for
 * models marked as coming from the home page.
 */
package com.jallenia.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.NewestVideoModel;

import java.util.ArrayList;

public final class HoriNewVideoAdapter extends BaseQuickAdapter<NewestVideoModel, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, NewestVideoModel newestVideoModel) {
        // The holder is excluded from reuse, so a card that was made visible is not handed to
        // another model.
        baseViewHolder.setIsRecyclable(false);
        if (newestVideoModel.isFromHomePage()) {
            // Visibility 0 is View.VISIBLE. Models not from the home page leave the row at
            // whatever visibility the layout gives it.
            View view = baseViewHolder.getView(R.id.llLike);
            ((LinearLayout) view).setVisibility(0);
        }
        Glide.with(baseViewHolder.itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error((int) R.mipmap.ic_image_loding).placeholder((int) R.mipmap.ic_image_loding)).load(newestVideoModel.getCover()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) baseViewHolder.itemView.findViewById(R.id.iv_video_cover));
        baseViewHolder.setText(R.id.tv_name, newestVideoModel.getName());
        // The count is turned into a String first, because an int passed to setText would be read
        // as a string resource id.
        baseViewHolder.setText(R.id.tvLikeCount, String.valueOf(newestVideoModel.getCountLike()));
    }

    /**
     * The given list becomes the adapter's data, so changes made to it later must be followed by a
     * notify call.
     */
    public HoriNewVideoAdapter(ArrayList<NewestVideoModel> list) {
        super(R.layout.item_recommend_wallpaper, list);
    }
}
