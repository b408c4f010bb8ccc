package com.jallenia.wallpaper.model

/** Answer of tools/charConvert; nothing reads it. */
class TranslateBean
