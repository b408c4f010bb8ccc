package com.jallenia.wallpaper.util

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import unnamed.DownloadListener
import unnamed.DownloadTaskCallback

/**
 * The downloader's event receiver: starts each download and tells its [DownloadListener] the
 * progress, then the outcome (a cancelled or stopped download counts as failed).
 */
object DownLoadManager : DownloadTaskCallback {
    /**
     * Listeners are keyed by url. Starting the same url again replaces the earlier listener.
     */
    private val listeners = HashMap<String, DownloadListener>()

    init {
        // Registers once, when the object is first used, so every task's events reach this
        // callback.
        Aria.download(this).register()
    }

    /** Downloads [url] to [filePath]. */
    fun start(url: String, filePath: String, listener: DownloadListener) {
        listeners[url] = listener
        Aria.download(this).load(url).setFilePath(filePath).create()
    }

    override fun taskRunning(task: DownloadTask) {
        // The task key must match the url given to start, or the listener is not found.
        listeners[task.key]?.onDownloadProgress(task.percent)
    }

    override fun taskCompleted(task: DownloadTask) = end(task, true)

    override fun taskFailed(task: DownloadTask) = end(task, false)

    override fun taskCancelled(task: DownloadTask) = end(task, false)

    override fun taskStopped(task: DownloadTask) = end(task, false)

    private fun end(task: DownloadTask, success: Boolean) {
        // The listener is removed with its outcome, so it hears at most one result.
        listeners.remove(task.key)?.onDownloadComplete(success)
    }
}
