package com.jallenia.wallpaper.model

// A record of FreewallpaperHomeDataModel; nothing reads its fields, so it declares none.
class FreewallpaperHomeDataBean
