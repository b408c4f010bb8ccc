package com.jallenia.wallpaper

import android.os.Looper
import androidx.fragment.app.Fragment
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityAboutUsBinding
import org.junit.Assert.assertTrue
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallenia.wallpaper.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.SpCache
import unnamed.UserManagement
import java.time.Duration

/** A plain screen of the app's base class, for pages that no screen of the app holds. */
class FragmentHostActivity : BaseActivity<BaseViewModel<*>, ActivityAboutUsBinding>() {
    override fun getLayoutId() = R.layout.activity_about_us
}

/** Shows [fragment] in a resumed [FragmentHostActivity]. */
fun <F : Fragment> host(fragment: F): F {
    Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** Runs the main looper until [condition] holds (network answers arrive on other threads). */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

private val mains = ArrayList<ActivityController<MainActivity>>()

/**
 * MainActivity as the splash opens it, against the server at api.baseUrl: a new tourist signed in (unless
 * [tourist] is false), the gift taken and the agreement accepted as after a first run (unless [firstStart]),
 * then the bottom bar's [item] selected. [closeMain] destroys it (it leaves EventBus).
 */
fun mainActivity(item: Int = R.id.test_1, firstStart: Boolean = false, tourist: Boolean = true): MainActivity {
    if (tourist) {
        var done = false
        UserManagement.instance.doRegisterTourist { done = it }
        waitUntil { done }
    }
    if (!firstStart) {
        SpCache.put("isOneSign_KEY", true)
        SpCache.put("is_accept_agreement", true)
    }
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { mains += it }.get()
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
    return main
}

/** The page of type [F], once it is the resumed tab. */
inline fun <reified F : Fragment> MainActivity.tab(): F {
    waitUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
    return supportFragmentManager.fragments.first { it is F } as F
}

fun closeMain() {
    mains.forEach { it.destroy() }
    mains.clear()
}
