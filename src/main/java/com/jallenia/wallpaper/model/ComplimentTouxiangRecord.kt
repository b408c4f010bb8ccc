/*
 * Records whose fields all have defaults, so a missing value reads as 0, empty text or an empty
 * list; a hot picture nests its wallpapers.
 */
package com.jallenia.wallpaper.model

data class ComplimentTouxiangRecord(val id: Int = 0, val name: String = "", val url: String = "")

data class ComplimentHotPictureRecord(
    val id: Int = 0,
    val name: String = "",
    val intro: String = "",
    val url: String = "",
    val wallpaperList: List<ComplimentHotPictureWallpaper> = emptyList()
)

data class ComplimentHotPictureWallpaper(val id: Int = 0, val urls: String = "")
