/*
 * Binds hot header records into data-bound item_hot_head rows. Each record's urls value is loaded
 * into the cover image with center crop, and the loading image serves as both placeholder and
 * error image.
 */
package com.jallenia.wallpaper.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemHotHeadBinding;
import com.jallenia.wallpaper.model.BeautifulHotHeadRecord;

public final class BeautifulHotHeadAdapter extends BaseQuickAdapter<BeautifulHotHeadRecord, BaseDataBindingHolder<ItemHotHeadBinding>> {
    public BeautifulHotHeadAdapter() {
        super(R.layout.item_hot_head);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHotHeadBinding> baseDataBindingHolder, BeautifulHotHeadRecord beautifulHotHeadRecord) {
        ItemHotHeadBinding dataBinding = (ItemHotHeadBinding) baseDataBindingHolder.getDataBinding();
        // Without a binding nothing is loaded, so the row keeps whatever image it showed before.
        if (dataBinding != null) {
            RequestOptions placeholder = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().error((int) R.mipmap.ic_image_loding).placeholder((int) R.mipmap.ic_image_loding);
            // getUrls is passed straight to load, so its declared type decides which Glide load
            // overload runs.
            Glide.with(dataBinding.ivVideoCover).applyDefaultRequestOptions(placeholder).load(beautifulHotHeadRecord.getUrls()).into(dataBinding.ivVideoCover);
        }
    }
}
