/*
 * Binds one compliment hot-picture record per row in an ad-mixed list: its name, HTML intro, a
 * cover image, up to two wallpaper thumbnails, and click handlers. Every click goes to the one
 * listener set through setListener with the bound record and a fixed action code, so the caller
 * branches on the code to decide what to do. The get overrides give the base class the row layout,
 * the item_common_ad_layout ad layout with its fl_ad container, first ad row 1, row interval 1 and
 * one span.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.ComplimentHotPictureRecord;
import com.jallenia.wallpaper.model.ComplimentHotPictureWallpaper;
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder;

import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;

public final class ComplimentHotpicAdApter extends BaseListAdAdapter<ComplimentHotPictureRecord> {
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the clicked record and an action code: img1 0, img2 1, cl_down_head 2, cl_copy_name
     * 3, cl_copy_txt 4, cl_down1 5, net_img cover 6, cl_down2 7. While it is null, clicks do
     * nothing.
     */
    private Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener;
    
    public ComplimentHotpicAdApter(FragmentActivity activity) {
        super(activity);
    }
    
    @Override
    public void bindItem(BaseListAdViewHolder holder, ComplimentHotPictureRecord item) {
        // Views fetched with getViewOrNull are optional and are skipped when the layout lacks
        // them.
        TextView nameView = (TextView) holder.getViewOrNull(R.id.net_name);
        if (nameView != null) {
            nameView.setText(item.getName());
        }
        TextView contentView = (TextView) holder.getViewOrNull(R.id.net_content);
        if (contentView != null) {
            // The intro is parsed as HTML, so its markup renders as styled text instead of showing
            // as tags.
            contentView.setText(Html.fromHtml(item.getIntro()));
        }
        ImageView coverView = (ImageView) holder.getViewOrNull(R.id.net_img);
        ConstraintLayout downView1 = (ConstraintLayout) holder.getViewOrNull(R.id.cl_down1);
        ConstraintLayout downView2 = (ConstraintLayout) holder.getViewOrNull(R.id.cl_down2);
        // Each lambda captures this item, so rebinding a recycled holder replaces the handler and
        // a click always reports the item currently shown.
        if (downView1 != null) {
            downView1.setOnClickListener(v -> onClickDown1(this, item, v));
        }
        if (downView2 != null) {
            downView2.setOnClickListener(v -> onClickDown2(this, item, v));
        }
        if (coverView != null) {
            coverView.setOnClickListener(v -> onClickAdImage(this, item, v));
        }
        ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_down_head))
                .setOnClickListener(v -> onClickDownHead(this, item, v));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_copy_name))
                .setOnClickListener(v -> onClickCopyName(this, item, v));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_copy_txt))
                .setOnClickListener(v -> onClickCopyText(this, item, v));
        if (coverView != null) {
            // Center-crop runs before the 10-pixel rounded corners, so the corners are cut from
            // the cropped image; the same placeholder image is shown while loading and on failure.
            Glide.with(coverView)
                    .applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding))
                    .load(item.getUrl()).into(coverView);
        }
        // A null or empty list skips both thumbnails; elements are read with get and cast to
        // ComplimentHotPictureWallpaper, so the list must hold those.
        Collection<?> wallpaperList = item.getWallpaperList();
        // img1 and img2 are cleared first, so a recycled holder shows no images or click handlers
        // from an earlier item when this item has fewer wallpapers.
        clearWallpaperView((ImageView) holder.itemView.findViewById(R.id.img1));
        clearWallpaperView((ImageView) holder.itemView.findViewById(R.id.img2));
        // Example: one wallpaper fills img1 only; three wallpapers fill img1 and img2 from
        // elements 0 and 1 and ignore the third.
        if (wallpaperList != null && !wallpaperList.isEmpty()) {
            // img1 and img2 are cast to ImageFilterView here, so the layout must declare them with
            // that type.
            ImageFilterView wallpaperView1 = (ImageFilterView) holder.itemView.findViewById(R.id.img1);
            Glide.with(wallpaperView1)
                    .applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding))
                    .load(((ComplimentHotPictureWallpaper) item.getWallpaperList().get(0)).getUrls())
                    .into(wallpaperView1);
            // Set only when a wallpaper exists, because clearWallpaperView has already removed the
            // earlier handler.
            wallpaperView1.setOnClickListener(v -> onClickWallpaper1(this, item, v));
            // img2 is filled only when there are at least two wallpapers; a single wallpaper
            // leaves img2 cleared.
            if (item.getWallpaperList().size() > 1) {
                ImageFilterView wallpaperView2 = (ImageFilterView) holder.itemView.findViewById(R.id.img2);
                Glide.with(wallpaperView2)
                        .applyDefaultRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding))
                        .load(((ComplimentHotPictureWallpaper) item.getWallpaperList().get(1)).getUrls())
                        .into(wallpaperView2);
                wallpaperView2.setOnClickListener(v -> onClickWallpaper2(this, item, v));
            }
        }
    }
    
    /**
     * Clearing through Glide cancels any pending load for the view, so a slow request started for
     * an earlier item cannot land in this recycled view after the reset.
     */
    private static void clearWallpaperView(ImageView view) {
        Glide.with(view).clear(view);
        view.setImageDrawable(null);
        view.setOnClickListener(null);
    }
    
    /**
     * Replaces any earlier listener; passing null makes every click a no-op.
     */
    public final void setListener(Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener) {
        this.listener = listener;
    }
    
    /**
     * Each click helper reads the listener when the click happens, not at bind time, so a listener
     * set after rows were bound still receives clicks.
     */
    private static final void onClickDown1(ComplimentHotpicAdApter $this, ComplimentHotPictureRecord $item, View it) {
        Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener = $this.listener;
        if (listener != null) {
            listener.invoke($item, 5);
        }
    }
    
    private static final void onClickDown2(ComplimentHotpicAdApter $this, ComplimentHotPictureRecord $item, View it) {
        Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener = $this.listener;
        if (listener != null) {
            listener.invoke($item, 7);
        }
    }
    
    private static final void onClickAdImage(ComplimentHotpicAdApter $this, ComplimentHotPictureRecord $item, View it) {
        Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener = $this.listener;
        if (listener != null) {
            listener.invoke($item, 6);
        }
    }
    
    private static final void onClickDownHead(ComplimentHotpicAdApter $this, ComplimentHotPictureRecord $item, View it) {
        Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener = $this.listener;
        if (listener != null) {
            listener.invoke($item, 2);
        }
    }
    
    private static final void onClickCopyName(ComplimentHotpicAdApter $this, ComplimentHotPictureRecord $item, View it) {
        Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener = $this.listener;
        if (listener != null) {
            listener.invoke($item, 3);
        }
    }
    
    private static final void onClickCopyText(ComplimentHotpicAdApter $this, ComplimentHotPictureRecord $item, View it) {
        Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener = $this.listener;
        if (listener != null) {
            listener.invoke($item, 4);
        }
    }
    
    private static final void onClickWallpaper1(ComplimentHotpicAdApter $this, ComplimentHotPictureRecord $item, View it) {
        Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener = $this.listener;
        if (listener != null) {
            listener.invoke($item, 0);
        }
    }
    
    private static final void onClickWallpaper2(ComplimentHotpicAdApter $this, ComplimentHotPictureRecord $item, View it) {
        Function2<? super ComplimentHotPictureRecord, ? super Integer, kotlin.Unit> listener = $this.listener;
        if (listener != null) {
            listener.invoke($item, 1);
        }
    }
    
    /**
     * Returned to the base class along with getAdRowInterval; both are 1 here, while the copy-text
     * adapters use 5.
     */
    @Override
    public int getAdFirstRow() {
        return 1;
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
     * Must be the layout holding every id bindItem looks up without a null check: cl_down_head,
     * cl_copy_name, cl_copy_txt, img1 and img2.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_compliment_hot_picture;
    }
    
    @Override
    public int getAdRowInterval() {
        return 1;
    }
    
    /**
     * One span, the same value the copy-text adapters return.
     */
    @Override
    public int getSpanCount() {
        return 1;
    }
    
    /**
     * Holds no state.
     */
    public static final class Companion {
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        private Companion() {
        }
    }
}
