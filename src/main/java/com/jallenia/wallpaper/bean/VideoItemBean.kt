package com.jallenia.wallpaper.bean

import com.jallenia.wallpaper.model.RecordsModel

/** A video of the server; collectNum comes as text. */
data class VideoItemBean(
    val id: Int = 0,
    val videoClassId: Int = 0,
    val name: String = "",
    val coverUrl: String = "",
    val videoUrl: String = "",
    val collectNum: String = "0"
) {
    /**
     * Outside the constructor, so equals, hashCode and copy leave it out.
     */
    var position = 0
}

/** A video class. */
data class VideoTypeItemBean(val url: String = "", val id: Int = 0, val name: String = "", val cover: String = "")

typealias VideoBean = RecordsModel<VideoItemBean>
typealias VideoTypeBean = RecordsModel<VideoTypeItemBean>
