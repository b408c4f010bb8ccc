package com.jallenia.wallpaper.model

import java.io.Serializable

/** A section of the discover tab: its kind and records; [showAd] once its banner was asked for. */
data class FreewallpaperDiscoverTabBean(
    val type: FreewallpaperDiscoverTabType,
    val data: ArrayList<FreewallpaperDiscoverTabRecord>
) : Serializable {
    /**
     * Declared in the body, so equals and copy ignore it, but it is still serialized with the
     * bean.
     */
    var showAd = false
}

enum class FreewallpaperDiscoverTabType(val title: String) {
    GUESS_LIKE("猜你喜欢"),
    DAILY_SELECTED("每日甄选"),
    HOT_VIDEO("热门视频"),
    HOT_AVATAR("热门头像"),
    HOT_EMOTICON("热门表情")
}
