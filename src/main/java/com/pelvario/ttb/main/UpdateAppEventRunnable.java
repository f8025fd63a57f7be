/*
 * Sends the updateApp event through UploadManager when run; CheckUpdateCallback.hasNewApp runs it
 * on a new thread.
 */
package com.pelvario.ttb.main;

import com.pelvario.ttb.util.UploadManager;

class UpdateAppEventRunnable implements Runnable {

    final CheckUpdateCallback owner;

    UpdateAppEventRunnable(CheckUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UploadManager.getInstance().sendEvent("updateApp");
    }
}
