/*
 * Fills horizontal cards with guess-like records. Each record's url is loaded into the card's
 * cover image with center crop, 15-pixel rounded corners, a cross-fade, and the loading image as
 * placeholder and error image.
 */
package com.jallenia.wallpaper.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.GuessLikeRecord;

public final class HoriGuessLikeAdapter extends BaseQuickAdapter<GuessLikeRecord, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, GuessLikeRecord guessLikeRecord) {
        // Marking the holder not recyclable keeps RecyclerView from putting it back in its pool
        // for reuse, so each bound card keeps its own view.
        baseViewHolder.setIsRecyclable(false);
        // Glide is bound here to the item's context rather than to a view. The image view is found
        // directly on itemView instead of through the holder's view cache.
        Glide.with(baseViewHolder.itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error((int) R.mipmap.ic_image_loding).placeholder((int) R.mipmap.ic_image_loding)).load(guessLikeRecord.getUrl()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) baseViewHolder.itemView.findViewById(R.id.iv_video_cover));
    }

    protected HoriGuessLikeAdapter() {
        // The horizontal picture card, which holds the iv_video_cover that convert fills.
        super(R.layout.item_new_horizontal_video, null);
    }
}
