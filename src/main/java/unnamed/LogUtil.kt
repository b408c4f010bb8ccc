/*
 * Wraps android.util.Log. The one-argument forms log under the tag "LogUtil", while the
 * two-argument d uses the caller's tag.
 */
package unnamed

import android.util.Log

/** The app's logger. */
object LogUtil {
    private const val TAG = "LogUtil"

    fun d(msg: String) = d(TAG, msg)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
