/*
 * Wraps one task so that, even when it throws, the owning SerialExecutor still passes its next
 * queued task to the pool.
 */
package com.pelvario.ttb.service;

class SerialTaskRunnable implements Runnable {
    final DownloadManager.SerialExecutor owner;
    final Runnable task;
    SerialTaskRunnable(DownloadManager.SerialExecutor owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    public void run() {
        try {
            task.run();
        } finally {
            owner.scheduleNext();
        }
    }
}
