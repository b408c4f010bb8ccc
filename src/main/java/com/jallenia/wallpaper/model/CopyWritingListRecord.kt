/*
 * A copywriting text with its class. position is set outside the constructor and is left out of
 * equality.
 */
package com.jallenia.wallpaper.model

data class CopyWritingListRecord(val id: Int = 0, val classId: Int = 0, val content: String = "") {
    var position = 0
}

data class CopyWritingClassListRecord(val classId: Int = 0, val id: Int = 0, var name: String = "", val sort: Int = 0)
