package com.jallenia.wallpaper.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.jallenia.base.base.BaseActivity

/** The share choices for a picture: WeChat friends (1) or moments (2); the listener hears the choice. */
class ShareDialog(private val activity: BaseActivity<*, *>) : DialogFragment() {
    private var listener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * which is 0-based, so adding 1 gives 1 for WeChat friends and 2 for moments.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(activity)
        .setItems(arrayOf("微信好友", "朋友圈")) { _, which -> listener?.invoke(which + 1) }
        .create()
}
