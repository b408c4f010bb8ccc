package com.jallenia.wallpaper.model

/** A video of the newest list: [id] (-1 while loading), [cover], video [url], [name], favourites count [collect]. */
data class NewestVideoModel(
    val id: Int = -1,
    val cover: String = "",
    val url: String = "",
    val name: String = "",
    val collect: String = "0",
    val isFromHomePage: Boolean = false
) {
    /**
     * An alias of collect, so it stays a string, "0" by default.
     */
    val countLike get() = collect
}
