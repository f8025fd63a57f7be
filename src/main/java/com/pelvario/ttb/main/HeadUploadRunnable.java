/*
 * Runnable that sends the head_upload_image_successs event through UploadManager each time it
 * runs, with the event name passed exactly as written.
 */
package com.pelvario.ttb.main;

import com.pelvario.ttb.util.UploadManager;

class HeadUploadRunnable implements Runnable {

    final MineFragment fragment;

    HeadUploadRunnable(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        /**
         * 发送通知
         */
        UploadManager.getInstance().sendEvent("head_upload_image_successs");
    }
}
