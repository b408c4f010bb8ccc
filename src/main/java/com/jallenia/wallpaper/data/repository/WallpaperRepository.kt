package com.jallenia.wallpaper.data.repository

/**
 * The repository the view models name in BaseViewModel<R>. They fetch through ApiClient
 * themselves, so it holds nothing.
 */
class WallpaperRepository
