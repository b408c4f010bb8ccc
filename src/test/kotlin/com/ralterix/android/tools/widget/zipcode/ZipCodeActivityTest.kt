/*
 * Drives the zip code screen under Robolectric against StandInServer. The result area starts
 * hidden, and the five-digit code 45000 is refused with a toast. The six-digit code 450000 then
 * shows the code and the server's address, with its parts separated by tabs, once the result area
 * becomes visible.
 */
package com.ralterix.android.tools.widget.zipcode

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralterix.android.tools.latestToast
import com.ralterix.android.tools.waitUntil
import com.ralterix.android.tools.widget.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZipCodeActivityTest {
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
    fun aSixDigitCodeGivesItsAddressAndAFiveDigitOneIsRefused() {
        val activity = Robolectric.buildActivity(ZipCodeActivity::class.java).setup().get()
        val code = activity.findViewById<EditText>(R.id.must_zip_content_et)
        val query = activity.findViewById<View>(R.id.must_zip_query_any)
        val result = activity.findViewById<View>(R.id.must_zip_result_any)
        assertFalse(result.isShown)

        code.setText("45000")
        query.performClick()
        assertEquals("请输入正确的邮政编码", latestToast())

        // A second of main-looper time passes between the two clicks, so the second is not taken
        // right after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        code.setText("450000")
        query.performClick()
        // The result area turns visible only after the server answers, so the test waits on it
        // instead of checking at once.
        waitUntil { result.isShown }
        assertEquals("450000", activity.findViewById<TextView>(R.id.must_zip_code_tv).text.toString())
        assertEquals("河南省\t郑州市\t中原区\t中原路", activity.findViewById<TextView>(R.id.must_zip_address_tv).text.toString())
    }
}
