/*
 * Drives the birthday query screen under Robolectric against StandInServer. A query with no date
 * picked must only toast. Month 3 and day 7 picked in the dialog's two number pickers must then
 * show as "3-7". A second query must start the result screen, whose subtitle becomes the server's
 * "3月7日  双鱼座". start() hands the server's address to the app through the api.baseUrl system
 * property before any activity is built, and stop() shuts both the server and Koin.
 */
package com.ralterix.android.tools.birth

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.ralterix.android.tools.latestToast
import com.ralterix.android.tools.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BirthdayPersonActivityTest {
    @Before
    fun start() {
        System.setProperty("api.baseUrl", StandInServer.start(0))
    }

    @After
    fun stop() {
        StandInServer.stop()
        stopKoin() // the App starts it again for the next test
    }

    @Test
    fun aPickedBirthdayGivesTheServersAnswerAndNoneIsRefused() {
        val query = Robolectric.buildActivity(BirthdayPersonActivity::class.java).setup().get()
        query.findViewById<View>(R.id.must_query_any).performClick()
        assertEquals("请选择生日", latestToast())

        query.findViewById<View>(R.id.must_birth_date_tv).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's content is read as a LinearLayout whose first picker holds the month and
        // second the day; the test depends on that child order.
        val pickers = shadowOf(dialog).view as LinearLayout
        (pickers.getChildAt(0) as NumberPicker).value = 3
        (pickers.getChildAt(1) as NumberPicker).value = 7
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs a second of queued main-looper work, so the dialog's choice reaches the date text
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // and past the click debounce
        assertEquals("3-7", query.findViewById<TextView>(R.id.must_birth_date_tv).text.toString())

        query.findViewById<View>(R.id.must_query_any).performClick()
        // Robolectric records the started Intent without launching it, so the test builds the
        // result activity from that Intent itself.
        val next: Intent = shadowOf(query).nextStartedActivity
        val result = Robolectric.buildActivity(BirthdayPersonResultActivity::class.java, next).setup().get()
        val title = result.findViewById<TextView>(R.id.must_sub_title_tv)
        // The subtitle is filled only once the server answers, so it is awaited before the
        // comparison.
        waitUntil { title.text.isNotEmpty() }
        assertEquals("3月7日  双鱼座", title.text.toString())
    }
}
