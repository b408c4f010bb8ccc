package com.jallenia.wallpaper

import android.os.Looper
import androidx.fragment.app.Fragment
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityAboutUsBinding
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
