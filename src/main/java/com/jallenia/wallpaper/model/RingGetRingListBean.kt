/*
 * Plain holders for the ringtone list and category answers. Every field is nullable and defaults
 * to null, so readers must handle absent values.
 */
package com.jallenia.wallpaper.model

/** Ringtones of a category: data.data. */
data class RingGetRingListBean(val data: List<Ring>? = null) {
    data class Ring(
        val id: String? = null,
        val audiourl: String? = null,
        val imgurl: String? = null,
        val title: String? = null,
        val singer: String? = null,
        val duration: String? = null,
        val listencount: String? = null,
        val aword: String? = null
    )
}

/** Ringtone categories: data.data.cols. */
data class RingGetRingCategoryBean(val data: Cols? = null) {
    data class Cols(val cols: List<RingGetRingCategoryColBean>? = null)
}

/**
 * One category: its id and display name, either of which may be null.
 */
data class RingGetRingCategoryColBean(val id: String? = null, val name: String? = null)
