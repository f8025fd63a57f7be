/*
 * When the handler runs it, calls the listener's onBefore with no arguments, marking the start of
 * saving.
 */
package com.pelvario.ttb.util;

class DownloadStartRunnable implements Runnable {
    final DownloadCallback owner;

    DownloadStartRunnable(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onBefore();
    }
}
