/*
 * Closes the camera screen when the camera library reports a click on its close control, by
 * finishing the CameraActivity it was built with.
 */
package com.pelvario.ttb.adupload;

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
