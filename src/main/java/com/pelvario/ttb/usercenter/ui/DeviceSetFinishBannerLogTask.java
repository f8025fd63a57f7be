/*
 * Runnable that, each time it runs, posts one fixed event name through the UploadManager
 * singleton. It keeps a DeviceSetFinishActivity reference but only sends the event.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.UploadManager;

class DeviceSetFinishBannerLogTask implements Runnable {

    final DeviceSetFinishActivity activity;

    DeviceSetFinishBannerLogTask(DeviceSetFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UploadManager.getInstance().postEvent("device_banner_image_successs");
    }
}
