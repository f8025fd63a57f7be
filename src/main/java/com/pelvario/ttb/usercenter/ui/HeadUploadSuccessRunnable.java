/*
 * Posts the head image upload success event key, spelled exactly as in the string below, through
 * the UploadManager singleton.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.UploadManager;

class HeadUploadSuccessRunnable implements Runnable {
    final UserInfoActivity activity;

    HeadUploadSuccessRunnable(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UploadManager.getInstance().post("userinfo_head_upload_image_successs");
    }
}
