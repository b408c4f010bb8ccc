/*
 * Describes one wallpaper group: its picture URLs and count, collect number, sort value and Long
 * create and update times.
 */
package com.jallenia.wallpaper.model

import androidx.annotation.Keep

@Keep
data class GroupLiveRecord(
    val collectNum: Int,
    val createTime: Long,
    val groupClassId: Int,
    val id: Int,
    val name: String,
    val picList: List<String>,
    val picNum: Int,
    val sort: Int,
    val updateTime: Long,
    val url: String
)
