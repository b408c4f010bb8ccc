package com.jallenia.wallpaper.event

/** Posted when the user logged in or the user's data changed. */
data class LoginEvent(val login: Boolean)
