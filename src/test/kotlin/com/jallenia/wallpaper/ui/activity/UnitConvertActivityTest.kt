/*
 * Checks the unit conversion screen in its length, temperature and time modes, each chosen by the
 * type extra. open first checks that the manifest resolves the Intent, then builds the screen and
 * returns its binding. enter gives a field the focus before setting its text. Each test then reads
 * the other fields as plain strings.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jallenia.wallpaper.databinding.ActivityUnitConvertBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnitConvertActivityTest {
    @After
    fun stop() = stopKoin()

    /** Opens the screen from its manifest entry with the given "type" extra. */
    private fun open(type: String): ActivityUnitConvertBinding {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, UnitConvertActivity::class.java).putExtra("type", type)
        // Fails early if no manifest entry matches the Intent.
        assertNotNull(intent.resolveActivity(context.packageManager))
        return Robolectric.buildActivity(UnitConvertActivity::class.java, intent).setup().get().binding
    }

    /** Types into a field as a person does: the field has the focus, then its text changes. */
    private fun TextView.enter(text: String) {
        // Kotlin's assert only checks when JVM assertions are enabled. requestFocus returns false
        // if the field cannot take the focus.
        assert(requestFocus())
        setText(text)
    }

    private fun TextView.shows() = text.toString()

    @Test
    fun lengthFromMetresAndEmptyEntryResets() {
        val b = open("长度转换")
        assertEquals(View.GONE, b.layoutTemperature.visibility)
        b.mText.enter("1")
        // 1 m gives 1000 mm, 100 cm and 0.001 km, each shown without trailing zeros.
        assertEquals("1000", b.mmText.shows())
        assertEquals("100", b.cmText.shows())
        assertEquals("0.001", b.kmText.shows())
        // Clearing the entry resets every other length field to 0.
        b.mText.enter("")
        listOf(b.mmText, b.kmText, b.dmText, b.cmText, b.glText, b.cText, b.fText, b.lText)
            .forEach { assertEquals("0", it.shows()) }
    }

    @Test
    fun oneCunIsTenFenAndAHundredLi() {
        val b = open("长度转换")
        b.cText.enter("1")
        // 1 cun gives 10 fen and 100 li.
        assertEquals("10", b.fText.shows())
        assertEquals("100", b.lText.shows())
    }

    @Test
    fun temperatureFromCelsius() {
        val b = open("温度转换")
        assertEquals(View.GONE, b.layoutLength.visibility)
        b.celsiusText.enter("100")
        // For 100 °C: 100 × 9/5 + 32 = 212 °F, and 100 + 273.15 = 373.15 K.
        assertEquals("212", b.fahrenheitText.shows())
        assertEquals("373.15", b.kelvinText.shows())
    }

    @Test
    fun timeFromHoursAndUnparsableEntryResets() {
        val b = open("时间转换")
        b.hourText.enter("1")
        // 1 h is 60 min and 3600 s. The unparsable "abc" entered next resets both fields to 0.
        assertEquals("3600", b.secondText.shows())
        assertEquals("60", b.minuteText.shows())
        b.hourText.enter("abc")
        assertEquals("0", b.secondText.shows())
        assertEquals("0", b.minuteText.shows())
    }
}
