package com.jallenia.wallpaper.model

/** A class of the server as a tab shows it: id, name, cover url, the wallpaper class id. */
data class Records(val id: Int, val name: String, val url: String, val wallpaperClassId: Int, val extra: String = "")
