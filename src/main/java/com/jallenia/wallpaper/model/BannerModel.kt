package com.jallenia.wallpaper.model

/** A banner picture: [url], or the drawable [resId] when there is no url; [groupId] is the id of what it shows. */
data class BannerModel(val url: String, val groupId: String, val third: String = "", val resId: Int = 0)
