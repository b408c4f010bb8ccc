/*
 * Binds hot category records into data-bound item_hot_class rows. BaseQuickAdapter inflates
 * holders from the layout given to the constructor and calls convert for each record. convert sets
 * the name text and loads the record's url into the cover image.
 */
package com.jallenia.wallpaper.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemHotClassBinding;
import com.jallenia.wallpaper.model.BeautifulHotClassRecord;

public final class BeautifulHotClassAdapter extends BaseQuickAdapter<BeautifulHotClassRecord, BaseDataBindingHolder<ItemHotClassBinding>> {
    public BeautifulHotClassAdapter() {
        super(R.layout.item_hot_class);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHotClassBinding> baseDataBindingHolder, BeautifulHotClassRecord beautifulHotClassRecord) {
        ItemHotClassBinding dataBinding = (ItemHotClassBinding) baseDataBindingHolder.getDataBinding();
        // getDataBinding can return null. In that case the row is left exactly as it was.
        if (dataBinding != null) {
            dataBinding.tvName.setText(beautifulHotClassRecord.getName());
            RequestOptions placeholder = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().error((int) R.mipmap.ic_image_loding).placeholder((int) R.mipmap.ic_image_loding);
            // Passing the view to Glide.with ties the request to that view's host. into() cancels
            // any earlier load still pending on a reused image view.
            Glide.with(dataBinding.ivVideoCover).applyDefaultRequestOptions(placeholder).load(beautifulHotClassRecord.getUrl()).into(dataBinding.ivVideoCover);
        }
    }
}
