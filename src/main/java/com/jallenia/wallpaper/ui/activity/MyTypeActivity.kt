package com.jallenia.wallpaper.ui.activity

import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritMyWallpaperActivity

/** The user tab's favourites, downloads and history are the lists of SpiritMyWallpaperActivity. */
typealias MyTypeActivity = SpiritMyWallpaperActivity
