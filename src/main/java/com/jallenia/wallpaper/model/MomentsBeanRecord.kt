/*
 * A moments profile record; every field has a default, so it can be built without arguments.
 */
package com.jallenia.wallpaper.model

data class MomentsBeanRecord(
    val id: Int = 0,
    val backgroundImage: String = "",
    val headImage: String = "",
    val nickname: String = "",
    val desc: String = ""
)
