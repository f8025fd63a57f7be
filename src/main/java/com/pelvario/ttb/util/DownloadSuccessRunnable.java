/*
 * Carries the saved file to the handler's thread and passes it to the listener's onResponse after
 * the output stream has been closed.
 */
package com.pelvario.ttb.util;

import java.io.File;

class DownloadSuccessRunnable implements Runnable {
    final DownloadCallback owner;
    final File file;

    DownloadSuccessRunnable(DownloadCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        owner.listener.onResponse(file);
    }
}
