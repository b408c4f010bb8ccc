// Stand-in for the app's WeChat share wrapper (WeChat's SDK is a sign-in/share service that is not
// rebuilt): there is no WeChat app to hand the picture to, so nothing is shared.
package unnamed

import android.graphics.Bitmap

class WxShareHelper(private val appId: String) {
    /** Shares [bitmap] to a chat, or to moments when [scene]; answers whether WeChat took it (never here). */
    fun shareBitmap(bitmap: Bitmap, scene: Boolean): Boolean = false
}
