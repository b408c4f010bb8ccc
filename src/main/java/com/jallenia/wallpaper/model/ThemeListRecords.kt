/*
 * A theme record whose absent fields default to zero, empty or null.
 */
package com.jallenia.wallpaper.model

data class ThemeListRecords(
    val id: Int = 0,
    val urlList: List<String> = emptyList(),
    val urls: String? = null,
    val classId: Int = 0,
    val collectNum: Int = 0
)
