package com.ralterix.android.tools.common.ext

import android.graphics.Color

/** A colour string such as "#FF8800" or "#80FF8800" as a colour int. */
fun String.toColor(): Int = Color.parseColor(this)
