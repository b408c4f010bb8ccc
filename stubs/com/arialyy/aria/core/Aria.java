// Stand-in for the Aria downloader (com.arialyy.aria, not served): downloads a URL over HTTP to a
// file on a background thread and reports running (with the percent), complete or fail to the
// listener proxies (<Owner>$$DownloadListenerProxy) of the registered owners, on the main thread.
package com.arialyy.aria.core;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Aria {
    private static final Map<Object, AptNormalTaskListener<DownloadTask>> proxies = new ConcurrentHashMap<>();
    private static final ExecutorService pool = Executors.newFixedThreadPool(3);
    private static final Handler main = new Handler(Looper.getMainLooper());

    private Aria() {
    }

    public static DownloadReceiver download(Object owner) {
        return new DownloadReceiver(owner);
    }

    public static final class DownloadReceiver {
        private final Object owner;

        DownloadReceiver(Object owner) {
            this.owner = owner;
        }

        /** Hands the owner's task events to its proxy from now on. */
        @SuppressWarnings("unchecked")
        public void register() {
            try {
                AptNormalTaskListener<DownloadTask> proxy = (AptNormalTaskListener<DownloadTask>)
                        Class.forName(owner.getClass().getName() + "$$DownloadListenerProxy").newInstance();
                proxy.setListener(owner);
                proxies.put(owner, proxy);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no download listener proxy for " + owner.getClass(), e);
            }
        }

        public void unRegister() {
            proxies.remove(owner);
        }

        public Target load(String url) {
            return new Target(url);
        }
    }

    public static final class Target {
        private final String url;
        private String filePath;

        Target(String url) {
            this.url = url;
        }

        public Target setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /** Starts the download; the events follow. */
        public long create() {
            DownloadTask task = new DownloadTask(url, filePath);
            pool.execute(() -> run(task));
            // Aria's create returns the id of a task it stores, by which the task can be stopped
            // or resumed later; this stub stores no task and returns a System.nanoTime reading.
            return System.nanoTime();
        }
    }

    private static void run(DownloadTask task) {
        File file = new File(task.getFilePath());
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(task.getKey()).openConnection();
            if (c.getResponseCode() != 200) throw new java.io.IOException("HTTP " + c.getResponseCode());
            long length = c.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16384];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = length > 0 ? (int) (done * 100 / length) : 0;
                    if (percent != task.getPercent()) {
                        task.setPercent(percent);
                        post(task, null, false);
                    }
                }
            }
            task.setPercent(100);
            post(task, null, true);
        } catch (Exception e) {
            file.delete();
            post(task, e, true);
        }
    }

    /**
     * Only running, complete and fail events are sent here; with no stop or cancel in this stub,
     * the proxies' onTaskStop and onTaskCancel never fire, unlike in Aria.
     */
    private static void post(DownloadTask task, Exception failure, boolean end) {
        main.post(() -> {
            for (AptNormalTaskListener<DownloadTask> proxy : proxies.values()) {
                if (!end) proxy.onTaskRunning(task);
                else if (failure == null) proxy.onTaskComplete(task);
                else proxy.onTaskFail(task, failure);
            }
        });
    }
}
