/*
 * A discover-tab record. Every field has a default, and it is Serializable so the section holding
 * it can be serialized too.
 */
package com.jallenia.wallpaper.model

import java.io.Serializable

data class FreewallpaperDiscoverTabRecord(
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val coverUrl: String = "",
    val videoUrl: String = "",
    val collectNum: Int = 0,
    val emotsClassId: Int = 0,
    val avatarClassId: Int = 0
) : Serializable
