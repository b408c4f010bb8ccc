package com.jallenia.wallpaper

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.csxh.themewallpaper.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallenia.wallpaper.databinding.ActivityPowerSplashBinding
import com.jallenia.wallpaper.dialog.AgreementDialog
import com.jallenia.wallpaper.dialog.fragment.VideoWallpaperFragment
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import com.jallenia.wallpaper.ui.activity.WallpaperSplashActivity
import com.jallenia.wallpaper.ui.fragment.MainAdFragment
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.jallenia.wallpaper.ui.main.MainActivity
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import unnamed.SpCache
import unnamed.UserManagement

/** The cold start from the launcher: splash, agreement, tourist login, MainActivity and its tabs. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Port 0 gives a free port. The property is set before any activity is built so the app
        // reads it.
        System.setProperty("api.baseUrl", StandInServer.start(0))
        // a new process holds no user yet (the user is a static that the tests before leave behind)
        UserManagement::class.java.getDeclaredField("userInfo").apply { isAccessible = true }.set(UserManagement.instance, null)
    }

    @After
    fun stop() {
        StandInServer.stop()
        // Koin's context is global, so it is stopped for the next test to begin without one.
        stopKoin()
    }

    /** Starts the launcher's activity as the system would, from the manifest. */
    private fun launch(): WallpaperSplashActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The test fails if the manifest's launcher stops being the splash.
        assertEquals(WallpaperSplashActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(WallpaperSplashActivity::class.java, launcher).setup().get()
    }

    private fun agreement(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog?

    /** The screen the splash opens once it is through. */
    private fun next(activity: Activity): Intent {
        // Peeking does not consume the intent. The return then takes it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theAppStartsFromItsManifestOnTheSplash() {
        assertTrue(app is App)
        val splash = launch()
        val content = splash.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        val binding = DataBindingUtil.getBinding<ActivityPowerSplashBinding>(content)!!
        waitUntil { binding.tvSecondary.text == "正在加载中..." }
    }

    @Test
    fun theFirstStartGoesThroughTheAgreementAndATouristLoginToTheTabs() {
        val splash = launch()
        waitUntil { agreement(splash) != null }
        agreement(splash)!!.requireView().findViewById<TextView>(R.id.tv_agree).performClick()
        // Tapping agree stores the acceptance that the second launch relies on.
        assertTrue(SpCache.get("is_accept_agreement", false) as Boolean)
        val main = next(splash)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The status is 1 once the tourist login has answered.
        assertEquals(1, UserManagement.instance.getUserStatus())

        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val pager = activity.findViewById<ViewPager2>(R.id.main_pager)
        val tabs = listOf(R.id.test_1 to MainAdFragment::class.java, R.id.test_2 to WallpaperFragment::class.java,
            R.id.test_3 to VideoWallpaperFragment::class.java, R.id.test_4 to UserFragment::class.java)
        // A tab's index in the list is its pager page: test_1 is page 0 through test_4 as page 3.
        tabs.forEachIndexed { page, (item, fragment) ->
            bar.selectedItemId = item
            waitUntil { pager.currentItem == page }
            assertTrue(activity.supportFragmentManager.fragments.any { fragment.isInstance(it) && it.isResumed })
        }

        // The second start knows the agreement and the user: straight on to MainActivity.
        val again = launch()
        assertEquals(MainActivity::class.java.name, next(again).component!!.className)
        // The stored acceptance means no agreement dialog is added.
        assertNull(agreement(again))
    }

    @Test
    fun aRefusedTouristLoginShowsTheLoginFailDialog() {
        // Accepting beforehand skips the agreement, and stopping the server makes the tourist
        // login fail.
        SpCache.put("is_accept_agreement", true)
        StandInServer.stop()
        launch()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_visit_login) != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
