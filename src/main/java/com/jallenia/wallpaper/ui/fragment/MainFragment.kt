package com.jallenia.wallpaper.ui.fragment

/** The home tab: MainActivity names it MainFragment; the class is MainAdFragment. */
typealias MainFragment = MainAdFragment
