package com.jallenia.wallpaper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.ui.activity.WallpaperSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B -ntp test -Dtest=StartApp`): brings up the stand-in server,
 * starts the app from its launcher activity under Robolectric, agrees to the agreement as a user
 * would, follows each screen the app opens, selects each tab of the main screen, and writes what
 * each screen shows to target/screens/NN-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File("target/screens").apply { mkdirs() }
    private var shots = 0
    private val shown = HashSet<DialogFragment>()

    @Test
    fun start() {
        // The server is started before the app so the app reads its base URL. With standin.port
        // unset it listens on a free port.
        System.setProperty("api.baseUrl", StandInServer.start(Integer.getInteger("standin.port", 0)))
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Each screen's started activity becomes the next one to build, until a screen starts
        // none.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = null
            // This allows up to 150 steps of 100 ms, so 15 s of app time per screen.
            for (step in 0 until 150) {
                run(100)
                val dialog = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<DialogFragment>()?.firstOrNull { it.dialog?.isShowing == true }
                // A dialog that stays up over several steps is shot and answered only once.
                if (dialog != null && shown.add(dialog)) {
                    shoot(dialog.dialog!!.window!!.decorView, dialog.javaClass.simpleName)
                    // The click happens only in a dialog that holds tv_agree. In any other dialog
                    // nothing is clicked.
                    dialog.dialog!!.findViewById<View>(R.id.tv_agree)?.performClick()
                }
                intent = shadowOf(app).nextStartedActivity
                // The last screen (the tabs) opens nothing by itself: 3 s of it are enough.
                if (intent != null || activity.isFinishing || step == 30 && activity !is WallpaperSplashActivity) break
            }
            shoot(activity.window.decorView, type.simpleName)
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.let { bar ->
                for (item in listOf(R.id.test_2, R.id.test_3, R.id.test_4, R.id.test_1)) {
                    bar.selectedItemId = item
                    run(3000)
                    shoot(activity.window.decorView, type.simpleName + "-" + bar.menu.findItem(item).title)
                }
                // Clearing the intent ends the walk after the tabs, even if a tab started an
                // activity.
                intent = null
            }
        }
        StandInServer.stop()
    }

    /** Lets the main looper and the app's background work go on for [millis] of app time. */
    private fun run(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // idleFor only moves the main looper's clock. The real sleep lets background threads, such
        // as network calls, get on.
        Thread.sleep(20)
    }

    private fun shoot(view: View, name: String) {
        // A bitmap can't be created with zero width or height, so an unlaid view is not shot.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Shots are numbered in order: the third shot of MainActivity is 03-MainActivity.png.
        File(out, "%02d-%s.png".format(++shots, name)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
