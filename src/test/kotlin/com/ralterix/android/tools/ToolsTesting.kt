package com.ralterix.android.tools

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds (the stand-in server answers on other threads). */
fun waitUntil(done: () -> Boolean) {
    // A 10-second wall-clock limit. idle() runs only messages that are already due; it does not
    // move the looper clock.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("timed out")
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The text of the last toast; DoKit's ToastUtils shows it in a view of its own. */
fun latestToast(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    // When the toast carries no plain text, its view is searched for the first TextView instead.
    return ShadowToast.getTextOfLatestToast() ?: textIn(ShadowToast.getLatestToast()?.view)
}

/**
 * Depth-first; the first TextView found wins, and null means none was found.
 */
private fun textIn(view: View?): String? = when (view) {
    is TextView -> view.text.toString()
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
    else -> null
}
