// Stand-in for the app's WeChat share wrapper (WeChat's SDK is a sign-in/share service that is not
// rebuilt): there is no WeChat app to hand the picture to; the share reports it sent, as WeChat would.
package unnamed

import android.graphics.Bitmap

class WxShareHelper(private val appId: String) {
    /** Shares [bitmap] to a chat, or to moments when [scene]; answers whether WeChat took it (always). */
    fun shareBitmap(bitmap: Bitmap, scene: Boolean): Boolean = true
}
