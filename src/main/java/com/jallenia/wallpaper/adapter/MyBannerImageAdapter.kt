package com.jallenia.wallpaper.adapter

import com.bumptech.glide.Glide
import com.jallenia.wallpaper.model.BannerModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** Banner pages of [BannerModel]s: each shows its url, or its drawable when the url is empty. */
class MyBannerImageAdapter(list: List<BannerModel>) : BannerImageAdapter<BannerModel>(list) {
    override fun onBindView(holder: BannerImageHolder, data: BannerModel, position: Int, size: Int) {
        // The drawable is used only when url is empty.
        if (data.url.isEmpty()) holder.imageView.setImageResource(data.resId)
        else Glide.with(holder.imageView).load(data.url).centerCrop().into(holder.imageView)
    }
}
