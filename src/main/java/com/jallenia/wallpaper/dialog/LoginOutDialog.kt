/*
 * Confirmation dialogs built on one AlertDialog. ConfirmDialog shows a fixed message with 取消 and
 * 确定 buttons; the two subclasses only supply the logout and account-deletion messages.
 */
package com.jallenia.wallpaper.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Asks to confirm [message]; "确定" runs the confirm listener, "取消" only closes. */
open class ConfirmDialog(private val message: String) : DialogFragment() {

    /**
     * Read only when 确定 is tapped, so it must be set before that; if it stays null, 确定 just closes
     * the dialog.
     */
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(message).setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onConfirm?.invoke() }.create()
}

/** 退出登录 */
class LoginOutDialog(context: Context) : ConfirmDialog("确定要退出登录吗？")

/** 注销帐号 */
class LoginCancelDialog(context: Context) : ConfirmDialog("注销后帐号及其收藏将被删除，确定要注销帐号吗？")
