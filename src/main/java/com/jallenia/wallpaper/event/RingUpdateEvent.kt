/*
 * Immutable event carrying one string musicId; equal ids give equal events.
 */
package com.jallenia.wallpaper.event

data class RingUpdateEvent(val musicId: String)
