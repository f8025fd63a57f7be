/*
 * Runnable that posts one fixed event name through the UploadManager singleton each time it runs.
 * It stores a DeviceSetInstallerFinishActivity, but run only sends the event.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.UploadManager;

class DeviceSetInstallerFinishBannerLogTask implements Runnable {

    final DeviceSetInstallerFinishActivity activity;

    DeviceSetInstallerFinishBannerLogTask(DeviceSetInstallerFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UploadManager.getInstance().postEvent("device_banner_image_successs");
    }
}
