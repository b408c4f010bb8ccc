/*
 * Builds and shows a dialog asking for app usage permission. The dialog stays open on outside
 * touches and fills the screen once shown. Cancel only dismisses it, while confirm runs the
 * callback first.
 */
package com.ralterix.android.tools.calendar.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.ralterix.android.tools.calendar.R
import com.ralterix.android.tools.common.clickDelay

/**
 *  权限相关
 */
object DialogUtils{


    /**
     * 显示应用使用权限弹窗
     */
    fun showAppUsagePermissionDialog(context: Context, layoutResId:Int?=null, onConfirm:(()->Unit)) {
        // Both 0 and null select the default layout. For example, passing 0 inflates
        // dialog_app_usage_permission.
        val layoutId = when (layoutResId) {
            0 -> R.layout.dialog_app_usage_permission
            null -> R.layout.dialog_app_usage_permission
            else -> layoutResId
        }
        val dialog=Dialog(context,R.style.NewADDialogStyle)
        val rootView=LayoutInflater.from(context).inflate(layoutId,null)

        val mustCancel=rootView.findViewById<View>(R.id.must_cancel_any)
        val mustConfirm=rootView.findViewById<View>(R.id.must_confirm_any)

        mustCancel?.let {
            it.clickDelay {
                dialog.dismiss()
            }
        }

        mustConfirm?.let {
            it.clickDelay {
                // onConfirm runs before dismiss, so it executes while the dialog is still showing.
                onConfirm()
                dialog.dismiss()
            }
        }

        dialog.setContentView(rootView)
        // The window is sized to match its parent in both directions after the dialog is shown.
        dialog.setOnShowListener {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
