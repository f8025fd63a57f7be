/*
 * Finishes CameraActivity whenever the camera view's close control fires onClick.
 */
package com.pelvario.ttb.admake;

import com.cjt2325.cameralibrary.listener.ClickListener;

class CameraCloseListener implements ClickListener {
    final CameraActivity activity;

    CameraCloseListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
