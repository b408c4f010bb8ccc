package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.csxh.themewallpaper.R

/** A dialog without title or frame; the caller sets its content. */
open class CustomDialog(context: Context) : Dialog(context, R.style.HelperDialog)

/** A small message box that stays until dismissed, "加载中..." unless [setMessage] says otherwise. */
class LoadingDialog(context: Context) : CustomDialog(context) {
    private val messageView = View.inflate(context, R.layout.layout_loading_dialog, null) as TextView

    init {
        setContentView(messageView)
        setCancelable(false)
    }

    fun setMessage(message: CharSequence) {
        messageView.text = message
    }
}

object DialogHelper {
    /** Shows whether setting the wallpaper worked. */
    fun createResultDialog(activity: Activity, success: Boolean): Dialog =
        show(activity, if (success) R.string.helper_set_success else R.string.helper_set_failed)

    /** Shows why the storage permission is asked for, while the request runs. */
    fun showPermissionDialog(activity: Activity): Dialog = show(activity, R.string.helper_permission_tip)

    private fun show(activity: Activity, message: Int) =
        LoadingDialog(activity).apply { setMessage(activity.getString(message)); show() }
}
