/*
 * Posts the "updateApp" event through the UploadManager singleton; AppUpdateChecker runs it on a
 * new thread when an update is found.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.UploadManager;

class AppUpdateRunnable implements Runnable {
    final AppUpdateChecker owner;

    AppUpdateRunnable(AppUpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UploadManager.getInstance().post("updateApp");
    }
}
