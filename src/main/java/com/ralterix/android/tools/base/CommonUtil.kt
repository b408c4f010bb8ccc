package com.ralterix.android.tools.base

import android.app.AlertDialog
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import unnamed.LoadingDialog

/** The tools' permission dialogs. */
object CommonUtil {

    /** Shows why [type] is asked for; the caller dismisses it once the request is answered. */
    fun showPermissionTipsDialog(activity: FragmentActivity, type: PermissionTypeEnum): Dialog =
        LoadingDialog(activity).apply { setMessage(type.tips); show() }

    /** Tells that the permission was refused for good: [onConfirm] goes to the settings, [onCancel] gives up. */
    fun showStateNeverDialog(activity: FragmentActivity, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // Not cancelable, so the dialog ends only through one of the two buttons.
        AlertDialog.Builder(activity)
            .setMessage("读取手机状态权限已被禁止，请在设置中开启")
            .setCancelable(false)
            .setPositiveButton("去设置") { _, _ -> onConfirm() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
    }
}
