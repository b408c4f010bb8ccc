package com.ralterix.android.tools.common

import android.os.SystemClock
import android.view.View

/**
 * The app's click debounce: [block] runs on a click of this view unless the last click it ran for
 * was less than [delay] ms before.
 */
@JvmOverloads
fun View.clickDelay(delay: Long = 1000, block: (View) -> Unit) {
    var last = SystemClock.elapsedRealtime() - delay
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= delay) {
            last = now
            block(it)
        }
    }
}
