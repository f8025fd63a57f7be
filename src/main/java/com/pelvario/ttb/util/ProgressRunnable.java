/*
 * Delivers one progress update, the fraction and the total byte count, to the listener's
 * onProgress when the handler runs it.
 */
package com.pelvario.ttb.util;

class ProgressRunnable implements Runnable {
    final ProgressForwarder owner;
    final float progress;
    final long total;

    ProgressRunnable(ProgressForwarder owner, float progress, long total) {
        this.owner = owner;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        owner.listener.onProgress(progress, total);
    }
}
