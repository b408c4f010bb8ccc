/*
 * Immutable event pairing an integer type with a tab position index.
 */
package com.jallenia.wallpaper.event

data class FreewallpaperClassifyEvent(val type: Int,val tabPosition: Int)
