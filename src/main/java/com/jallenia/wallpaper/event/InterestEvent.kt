/*
 * Immutable event carrying one integer id; events with equal ids are equal.
 */
package com.jallenia.wallpaper.event

data class InterestEvent(val id: Int)
