// Stand-in for the Aria downloader (com.arialyy.aria, not served): one download, as its
// listeners see it.
package com.arialyy.aria.core.task;

public class DownloadTask {
    private final String key;
    private final String filePath;
    volatile int percent;

    public DownloadTask(String key, String filePath) {
        this.key = key;
        this.filePath = filePath;
    }

    /** The URL being downloaded. */
    public String getKey() {
        return key;
    }

    public String getFilePath() {
        return filePath;
    }

    /** Progress, 0 to 100. */
    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
