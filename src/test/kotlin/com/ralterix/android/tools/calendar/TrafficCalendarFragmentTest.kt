/*
 * Checks the traffic calendar fragment inside an AppCompatActivity, with data usage answered by
 * UsageShadow from a static map keyed by network type and day start. @Before registers a proxy
 * netstats binder so that NetworkStatsManager can be obtained and the shadow answers its queries,
 * and it grants READ_PHONE_STATE. Each test that depends on usage access sets its mode through
 * AppOpsManager before hosting the fragment. The tests tap a calendar cell by raw touch
 * coordinates, follow the Intents the fragment starts into TrafficClassroomActivity, and drive the
 * permission dialogs through ShadowDialog and the last requested permission.
 */
package com.ralterix.android.tools.calendar

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.INetworkStatsService
import android.os.Looper
import android.provider.Settings
import android.content.pm.PackageManager
import android.view.View
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.haibin.calendarview.CalendarView
import com.ralterix.android.tools.latestToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers
import java.util.Calendar

/** The device's data usage: bytes received per network type and day start. */
@Implements(NetworkStatsManager::class)
class UsageShadow {
    /**
     * Only mRxBytes is set, by reflection, from an exact match on network type and startTime. A
     * missing key gives 0, and subscriberId and endTime are not used.
     */
    @Implementation
    fun querySummaryForDevice(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats.Bucket =
        NetworkStats.Bucket().also { ReflectionHelpers.setField(it, "mRxBytes", usage[networkType to startTime] ?: 0L) }

    companion object {
        /**
         * Static and never cleared here, so entries persist across tests in the same JVM.
         */
        val usage = HashMap<Pair<Int, Long>, Long>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsageShadow::class])
class TrafficCalendarFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 2^20 bytes, so 3 * mb should read as "3.00MB" and 1024 * mb as "1.00GB".
     */
    private val mb = 1_048_576L

    @Before
    fun grant() {
        // Robolectric publishes no data-usage service: a blank one, answered by UsageShadow
        ShadowServiceManager.addBinderService("netstats", INetworkStatsService::class.java,
            ReflectionHelpers.createNullProxy(INetworkStatsService::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun stop() = stopKoin() // the App starts it again for the next test

    /**
     * Sets the usage-stats app-op for this app's uid and package: MODE_ALLOWED grants access, and
     * MODE_DEFAULT leaves it ungranted.
     */
    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java)!!)
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, mode)

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, TrafficCalendarFragment.newInstance()).commitNow()
        // Idling runs the work the fragment posted while it started, before any test reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTappedDayShowsItsUsageAndTheChangeFromTheDayBefore() {
        val today = Calendar.getInstance()
        val first = today.clone() as Calendar
        // The 1st of this month, or the 2nd when today is the 1st.
        first.set(Calendar.DAY_OF_MONTH, if (today.get(Calendar.DAY_OF_MONTH) == 1) 2 else 1)
        // Midnight local time, the same day-start value the shadow's keys are matched against.
        first.set(Calendar.HOUR_OF_DAY, 0); first.set(Calendar.MINUTE, 0); first.set(Calendar.SECOND, 0); first.set(Calendar.MILLISECOND, 0)
        val day = first.timeInMillis
        UsageShadow.usage[ConnectivityManager.TYPE_MOBILE to day] = 3 * mb
        // 86,400,000 ms is 24 hours, so these keys are one day before the tapped day.
        UsageShadow.usage[ConnectivityManager.TYPE_MOBILE to day - 86_400_000] = mb
        UsageShadow.usage[ConnectivityManager.TYPE_WIFI to day] = 1024 * mb
        UsageShadow.usage[ConnectivityManager.TYPE_WIFI to day - 86_400_000] = 2048 * mb

        usageAccess(AppOpsManager.MODE_ALLOWED)
        val host = host()
        val grid = host.findViewById<CalendarView>(R.id.must_calendar_view).getChildAt(0)
        grid.draw(Canvas(Bitmap.createBitmap(grid.width, grid.height, Bitmap.Config.ARGB_8888)))
        // the grid starts on the Sunday before the 1st
        val cell = first.get(Calendar.DAY_OF_WEEK) - 1 + first.get(Calendar.DAY_OF_MONTH) - 1
        // Column and row centres on a 7 × 6 grid: cell 3 gives x = 3.5 * width / 7 and y = 0.5 *
        // height / 6.
        val x = (cell % 7 + 0.5f) * grid.width / 7
        val y = (cell / 7 + 0.5f) * grid.height / 6
        val now = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))

        fun text(id: Int) = host.findViewById<TextView>(id).text.toString()
        // Calendar.MONTH is zero-based, hence the + 1.
        assertEquals("${first.get(Calendar.MONTH) + 1}月${first.get(Calendar.DAY_OF_MONTH)}日", text(R.id.must_traffic_record_phone_time_tv))
        assertEquals("3.00MB", text(R.id.must_traffic_record_phone_today_tv))
        // Mobile 3 MB against 1 MB the day before gives +2.00MB.
        assertEquals("+2.00MB", text(R.id.must_traffic_record_phone_contrast_tv))
        assertEquals(0xFFD60E0E.toInt(), host.findViewById<TextView>(R.id.must_traffic_record_phone_contrast_tv).currentTextColor)
        assertEquals("1.00GB", text(R.id.must_traffic_record_wifi_today_tv))
        // Wi-Fi 1024 MB against 2048 MB gives -1.00GB, and this rise and this fall are shown in
        // different text colours.
        assertEquals("-1.00GB", text(R.id.must_traffic_record_wifi_contrast_tv))
        assertEquals(0xFF00A0B2.toInt(), host.findViewById<TextView>(R.id.must_traffic_record_wifi_contrast_tv).currentTextColor)
    }

    @Test
    fun aClassroomEntryOpensItsSection() {
        val host = host()
        host.findViewById<View>(R.id.must_traffic_classroom_understand_2_any).performClick()
        // The Intent the entry started is built into a real TrafficClassroomActivity so its title
        // and sections can be checked.
        val classroom = Robolectric.buildActivity(TrafficClassroomActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("流量换算", classroom.findViewById<TextView>(R.id.must_title_tv).text.toString())
        assertTrue(classroom.findViewById<View>(R.id.must_conversion_any).isShown)
        // Only the section for the tapped entry is shown.
        assertFalse(classroom.findViewById<View>(R.id.must_exception_any).isShown)
    }

    @Test
    fun theCallersClassroomSettingsOutliveARecreatedScreen() {
        val config = TrafficCalendarConfig().apply { classroomAdType = 2; classroomTitleConversion = "单位换算" }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TrafficCalendarFragment.newInstance(config = config)).commitNow()
        // recreate has the fragment manager restore the fragment as a new instance. The config
        // values can therefore only come back through what the fragment stored, not through the
        // config object.
        val host = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        host.findViewById<View>(R.id.must_traffic_classroom_understand_2_any).performClick()
        val started = shadowOf(host).nextStartedActivity
        // The fallback is 1, so reading 2 proves the extra was really passed.
        assertEquals(2, started.getIntExtra("ad_type", 1))
        val classroom = Robolectric.buildActivity(TrafficClassroomActivity::class.java, started).setup().get()
        assertEquals("单位换算", classroom.findViewById<TextView>(R.id.must_title_tv).text.toString())
    }

    @Test
    fun thePermissionGateAsksForUsageAccessAndTellsOfARefusedPhoneState() {
        usageAccess(AppOpsManager.MODE_DEFAULT)
        val host = host()
        TrafficCalendarFragment.openPermission(host)
        // With usage access ungranted, confirming the dialog must open the usage-access settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.must_confirm_any).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(host).nextStartedActivity.action)

        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        // A denied permission that should show a rationale sends openPermission down its
        // tips-dialog path.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
        TrafficCalendarFragment.openPermission(host)
        val tips = ShadowDialog.getLatestDialog()
        val request = shadowOf(host).lastRequestedPermission
        // The request is answered by hand, since Robolectric does not answer permission requests
        // itself.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A refusal must close the tips dialog and report the refusal by toast.
        assertFalse(tips.isShowing)
        assertEquals("权限被拒绝，可能导致无法正常使用该功能", latestToast())
    }
}
