/*
 * Immutable id and title pair with an optional type tag that defaults to empty.
 */
package com.jallenia.wallpaper.ui.adapter

import androidx.annotation.Keep

@Keep
data class DayMainTitleBean(
    val id: Int,
    val title: String,
    val idType: String = "",
)
