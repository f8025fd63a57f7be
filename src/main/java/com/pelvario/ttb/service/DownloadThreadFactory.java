/*
 * Names each pool thread with the prefix and a counter that starts at 1, giving "MyDownloadManager
 * #1", then #2.
 */
package com.pelvario.ttb.service;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class DownloadThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "MyDownloadManager #" + counter.getAndIncrement());
    }
}
