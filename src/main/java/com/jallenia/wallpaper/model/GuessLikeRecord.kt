package com.jallenia.wallpaper.model

import androidx.annotation.Keep

/**
 *猜你喜欢
 */
@Keep
data class GuessLikeRecord(
    val collectNum: Int,
    val createTime: Long,
    val id: Int,
    val name: String,
    val sort: Int,
    val updateTime: Long,
    val url: String,
    val wallpaperClassId: Int
)
