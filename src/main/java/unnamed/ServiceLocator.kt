package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat

/** The actions that the screens' gates run, with the screen's activity, when a step is not yet allowed. */
object ServiceLocator {
    /** Opens the login screen. */
    fun loginAction(): (Activity) -> Unit = {
        it.startActivity(Intent().setClassName(it, "com.jallenia.wallpaper.ui.activity.LoginActivity"))
    }

    /** Asks for the storage permission. */
    object Provider {
        fun get(): (Activity) -> Unit = {
            ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    /** Called once a screen has started loading its data; nothing in the app hooks in here. */
    fun onActivityInit(activity: Activity) {}
}
