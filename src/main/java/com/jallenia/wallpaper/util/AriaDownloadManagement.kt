package com.jallenia.wallpaper.util

import android.content.Context
import android.os.Environment
import com.jallenia.wallpaper.App
import java.io.File
import unnamed.DownloadListener

/**
 * Where downloads go and how they start: wallpapers download into the app's download directory,
 * the copies set as wallpaper live in its select directories, and a file the user saves goes to
 * the device's Download directory.
 */
class AriaDownloadManagement private constructor() {

    private fun dir(name: String): String {
        val context = App.getContext()
        // getExternalFilesDir returns null when shared storage is unavailable. The same name is
        // then made under internal files.
        return (context.getExternalFilesDir(name) ?: File(context.filesDir, name).apply { mkdirs() }).path
    }

    fun getDOWNLOAD_DIR_PATH() = dir("download")

    fun getDOWNLOAD_SELECT_DIR_PATH() = dir("select")

    /**
     * The dynamic subfolder is created on every call if absent.
     */
    fun getDOWNLOAD_SELECT_DYNAMIC_DIR_PATH() = File(dir("select"), "dynamic").apply { mkdirs() }.path

    /** Downloads [url] into the download directory as [fileName]. */
    fun startDownloadFile(url: String, fileName: String, listener: DownloadListener) =
        DownLoadManager.start(url, getDOWNLOAD_DIR_PATH() + File.separator + fileName, listener)

    /** Saves [url] as [fileName] in the device's Download directory. */
    fun startOneDownloadFile(context: Context, url: String, fileName: String, listener: DownloadListener) =
        DownLoadManager.start(url, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName).path, listener)

    companion object {
        // One instance is made for the process; get always returns it.
        private val instance = AriaDownloadManagement()

        @JvmStatic
        fun get() = instance
    }
}
