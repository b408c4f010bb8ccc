/*
 * Immutable event carrying a pause flag and an integer showTap value.
 */
package com.jallenia.wallpaper.event

data  class PlayPauseEvent(val pause: Boolean, val showTap: Int)
