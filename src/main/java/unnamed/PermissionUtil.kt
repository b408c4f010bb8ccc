package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Runtime permissions: a check, and a request that answers through an [OnPermissionCallback]. */
object PermissionUtil {
    private var requests = 0

    fun hasPermission(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(activity: FragmentActivity) = Request(activity)

    class Request(private val activity: FragmentActivity) {
        private val permissions = ArrayList<String>()

        fun permission(vararg permission: String) = apply { permissions.addAll(permission) }

        /** Asks for the permissions; [callback] hears the outcome, if given. */
        fun callback(callback: OnPermissionCallback? = null) {
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                "PermissionUtil#" + requests++, ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher.unregister()
                val denied = permissions.filter { result[it] != true }
                if (denied.isEmpty()) {
                    callback?.onGranted(permissions, true)
                } else {
                    callback?.onDenied(denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
                }
            }
            launcher.launch(permissions.toTypedArray())
        }
    }
}
