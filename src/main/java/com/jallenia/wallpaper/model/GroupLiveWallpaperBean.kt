/*
 * Wraps a list of GroupLiveRecord entries under the records field.
 */
package com.jallenia.wallpaper.model

import androidx.annotation.Keep

@Keep
data class GroupLiveWallpaperBean(
    val records: List<GroupLiveRecord>
)
