package com.jallenia.wallpaper.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jallenia.wallpaper.bean.VideoItemBean

/** An item of the live-wallpaper grid: type 1 shows [videoItemBean], type 2 is an ad slot. */
data class LiveWallpaperMultilItem(val videoItemBean: VideoItemBean, override val itemType: Int) : MultiItemEntity
