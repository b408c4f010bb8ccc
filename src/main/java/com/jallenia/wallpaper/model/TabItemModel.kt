package com.jallenia.wallpaper.model

/** A tab of a screen: its title, the server class it shows and the type code of that content. */
data class TabItemModel(val title: String, val classId: Int, val type: Int) {
    /**
     * For tabs tied to no server class: classId is 0.
     */
    constructor(title: String, type: Int) : this(title, 0, type)
}
