/*
 * Checks that the calendar fragment marks exactly the current year's holiday days that the server
 * returns. The test first asks the same API for this year's holidays and expands each one into
 * yyyyMMdd keys. It then hosts the fragment in a bare AppCompatActivity and checks the title for
 * year and month. Last, it waits for the CalendarView's scheme map to fill and compares its keys
 * and scheme text.
 */
package com.ralterix.android.tools.calendar

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.haibin.calendarview.CalendarView
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import standin.server.StandInServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class CalendarV2FragmentTest {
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
    fun eachDayOfTheServersHolidaysIsMarked() {
        val today = LocalDate.now()
        // Each holiday spans dayCount days from startDay: a dayCount of 3 gives the start day and
        // the two after it, with plusDays carrying over a month end.
        val expected = runBlocking { apiLib.getYearHoliday(hashMapOf("year" to today.year.toString())).data }
            .flatMap { h ->
                val (y, m, d) = h.startDay.split("-").map { it.toInt() }
                (0 until h.dayCount).map { LocalDate.of(y, m, d).plusDays(it.toLong()).format(DateTimeFormatter.BASIC_ISO_DATE) }
            }.toSet()
        // An empty answer would leave nothing to compare, and the map below would never fill.
        assertTrue(expected.isNotEmpty())

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment and its view at once, so its views can be looked up
        // right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CalendarV2Fragment.newInstance()).commitNow()
        val calendar = host.findViewById<CalendarView>(R.id.must_calendar_view)
        assertEquals("${today.year}年${today.monthValue}月", host.findViewById<TextView>(R.id.must_calendar_title_tv).text.toString())
        // schemes is the CalendarView's private map, read by reflection; it is a lambda so each
        // call reads whatever map setSchemeDate stored last.
        val marked = { ReflectionHelpers.getField<Map<String, com.haibin.calendarview.Calendar>>(calendar, "schemes") }
        waitUntil { marked().isNotEmpty() }
        assertEquals(expected, marked().keys)
        assertTrue(marked().values.all { it.scheme == "假" })
    }
}
