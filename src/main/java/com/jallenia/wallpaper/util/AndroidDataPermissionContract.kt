/*
 * Opens the system folder picker at the URI given as input and, when a folder comes back, keeps
 * its read and write grant across restarts; the Boolean result tells whether a folder was kept.
 */
package com.jallenia.wallpaper.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * 选择目录并持久化获得的目录访问权限
 */
class AndroidDataPermissionContract : ActivityResultContract<String, Boolean>() {
    /**
     * Must be set before the picker returns, because parseResult uses its content resolver and
     * reading it unset throws.
     */
    lateinit var activity: ComponentActivity
    override fun createIntent(context: Context, input: String): Intent {
        val uri = Uri.parse(input)
        return Intent("android.intent.action.OPEN_DOCUMENT_TREE")
            .putExtra("android.provider.extra.INITIAL_URI", uri)
    }

    @SuppressLint("WrongConstant")
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // resultCode is not checked; a null intent or one without data counts as no folder chosen.
        if (intent == null) return false
        val uri = intent.data
        if (uri != null) {
            val takeFlags =
                intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.contentResolver.takePersistableUriPermission(uri, takeFlags)
            return true
        } else {
            return false
        }
    }
}
