package com.jallenia.wallpaper.model

/** A recommended wallpaper: picture [url], favourites [countLike], whether it comes from the home page. */
data class RecommendWallpaperModel(val url: String, val countLike: Int = 0, val isFromHomePage: Boolean = false)
