package com.jallenia.wallpaper.model

import androidx.annotation.Keep

/**
 *猜你喜欢
 */
@Keep
data class GuessLikeBean(
    val records: List<GuessLikeRecord>
)
