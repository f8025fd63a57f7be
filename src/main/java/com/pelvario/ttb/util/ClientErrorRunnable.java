/*
 * DownloadCallback posts this through its handler. On that handler's thread it passes the client
 * exception's message to the listener's onError, and the message may be null.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.ClientException;

class ClientErrorRunnable implements Runnable {
    final DownloadCallback owner;
    final ClientException error;

    ClientErrorRunnable(DownloadCallback owner, ClientException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        owner.listener.onError(error.getMessage());
    }
}
