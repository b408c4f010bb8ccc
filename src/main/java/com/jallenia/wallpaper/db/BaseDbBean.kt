package com.jallenia.wallpaper.db

import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectGroupBean

/**
 * One row of the "我的收藏", "我的下载" and "浏览记录" lists, whichever source it came from; a group
 * (type 3) shows [groupImage].
 */
class BaseDbBean {
    var id = ""
    var name = ""
    var url = ""
    var coverUrl = ""
    var videoUrl = ""
    var type = 0
    var picNum = 0
    var groupImage: Array<CollectGroupBean>? = null

    /** Fills this row from a favourite, a download or a history entry. */
    fun setDataType(data: Any): BaseDbBean {
        // Any other type leaves every field at its default.
        when (data) {
            is CollectBean -> {
                id = data.id.toString(); name = data.name; url = data.url; type = data.type
                // A favourite with no video cover falls back to urls.
                coverUrl = data.videoCoverImageUrl ?: data.urls
                // Only favourites carry picNum and group pictures. The other sources keep 0 and
                // null.
                picNum = data.picNum; groupImage = data.picList.toTypedArray()
            }
            is DownloadLogBean -> {
                // A download has no separate cover, so the file url doubles as the cover. A
                // missing id or title becomes empty.
                id = data.relateId ?: ""; name = data.title ?: ""; url = data.url; coverUrl = data.url; type = data.type
            }
            is HistoryBean -> {
                id = data.relateId; name = data.title; url = data.url; coverUrl = data.coverUrl; type = data.type
            }
        }
        return this
    }
}
