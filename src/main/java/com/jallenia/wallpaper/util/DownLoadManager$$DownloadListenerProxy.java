/*
 * Forwards Aria download task events to a DownloadTaskCallback. setListener stores the callback,
 * and each of the five task hooks (cancel, complete, fail, running, stop) calls the matching
 * callback method with the same task.
 */
package com.jallenia.wallpaper.util;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import unnamed.DownloadTaskCallback;

public final class DownLoadManager$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

    private DownloadTaskCallback callback;

    @Override
    public void setListener(Object o) {
        // setListener must run before any task event arrives, because every hook uses callback
        // without a null check. An object that is not a DownloadTaskCallback fails this cast.
        this.callback = (DownloadTaskCallback) o;
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        callback.taskCancelled(task);
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        callback.taskCompleted(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // The exception is dropped, and taskFailed receives only the task.
        callback.taskFailed(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        callback.taskRunning(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        callback.taskStopped(task);
    }
}
