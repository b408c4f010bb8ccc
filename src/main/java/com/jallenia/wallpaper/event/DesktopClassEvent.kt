/*
 * Immutable event carrying only an integer type, which its equality compares.
 */
package com.jallenia.wallpaper.event

data class DesktopClassEvent(val type: Int)
