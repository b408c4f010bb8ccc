// Stand-in for the Aria downloader (com.arialyy.aria, not served): base of the listener proxy
// that Aria's annotation processor writes as <Owner>$$DownloadListenerProxy; the downloader hands
// its task events to it on the main thread.
package com.arialyy.aria.core.scheduler;

public abstract class AptNormalTaskListener<TASK> {
    /** Receives the registered owner, to which the proxy forwards the events. */
    public abstract void setListener(Object obj);

    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskFail(TASK task, Exception e) {
    }

    public void onTaskCancel(TASK task) {
    }

    public void onTaskStop(TASK task) {
    }
}
