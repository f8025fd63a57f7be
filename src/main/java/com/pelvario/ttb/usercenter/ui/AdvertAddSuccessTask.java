/*
 * Runnable that, when run, posts the "advert_add_success" key through the shared UploadManager
 * instance.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.UploadManager;

class AdvertAddSuccessTask implements Runnable {
    final AdvertAddActivity activity;

    AdvertAddSuccessTask(AdvertAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        UploadManager.getInstance().post("advert_add_success");
    }
}
