/*
 * Lists the five task events that DownLoadManager implements. Only completion counts as success
 * there; failure, cancel and stop all end as failed.
 */
package unnamed

import com.arialyy.aria.core.task.DownloadTask

/** Receives the downloader's task events (through DownLoadManager$$DownloadListenerProxy). */
interface DownloadTaskCallback {
    fun taskRunning(task: DownloadTask)

    fun taskCompleted(task: DownloadTask)

    fun taskFailed(task: DownloadTask)

    fun taskCancelled(task: DownloadTask)

    fun taskStopped(task: DownloadTask)
}
