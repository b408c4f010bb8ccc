package com.ralterix.android.tools.common.ext

import android.content.res.Resources
import android.util.TypedValue

/** [sp] scaled pixels in pixels. */
fun getSp(sp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
