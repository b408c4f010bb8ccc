package com.jallenia.wallpaper.db

/**
 * One entry of the browsing history: [type] is the tab it is listed under on the "浏览记录" page;
 * for a group (type 3) [url] holds the JSON array of its pictures. [relateId] is the item's id.
 */
data class HistoryBean(
    val id: Long? = null,
    val type: Int = 0,
    val url: String = "",
    val coverUrl: String = "",
    val createTime: Long = 0,
    val title: String = "",
    val relateId: String = "",
)
