/*
 * Lazily created singleton that turns start and stop requests for a url into tasks and runs them
 * strictly one at a time. Each request is wrapped and queued by the SerialExecutor, which hands at
 * most one of its tasks to a static one-thread pool, and each finished task pulls in the next. The
 * pool has a bounded queue of 128 runnables and names its threads through DownloadThreadFactory.
 */
package com.pelvario.ttb.service;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadManager {
    private File directory;
    private static DownloadManager instance;
    public Executor executor = new SerialExecutor();

    private DownloadManager() {

    }
    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Returns at once; doStart runs later on the pool thread, after every request submitted
     * earlier.
     */
    public void startDownload(String url) {
        executor.execute(new StartTaskRunnable(this, url));
    }

    public void stopDownload(String url) {
        executor.execute(new StopTaskRunnable(this, url));
    }
    public File getDirectory() {
        return directory;
    }
    final void doStart(String url) {

    }

    final void doStop(String url) {

    }



    private static final String THREAD_NAME_PREFIX = "MyDownloadManager";
    private static final ThreadFactory threadFactory = new DownloadThreadFactory();
    private static final BlockingQueue<Runnable> workQueue =
            new LinkedBlockingQueue<>(128);
    public static final Executor threadPoolExecutor =
            new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
                    workQueue, threadFactory);

    // Runs the submitted tasks one after another on the shared pool
    class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> taskQueue =
                new ArrayDeque<>();
        Runnable activeTask;

        private SerialExecutor() {
        }

        public synchronized void execute(final Runnable r) {
            taskQueue.offer(new SerialTaskRunnable(this, r));

            // activeTask is null only after scheduleNext found the deque empty, so this call
            // starts a new chain of tasks.
            if (activeTask == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            if ((activeTask = taskQueue.poll()) != null) {
                threadPoolExecutor.execute(activeTask);
            }
        }
    }
}
