package com.jallenia.wallpaper.db

/**
 * One download, as the download log keeps it: [type] is the tab it is listed under on the
 * "我的下载" page, [url] the address of the file, [relateId] the id of the item downloaded.
 */
data class DownloadLogBean(
    val id: Long? = null,
    val type: Int = 0,
    val title: String? = "",
    val url: String = "",
    val createTime: Long = 0,
    val fileName: String? = null,
    val relateId: String? = null,
)
