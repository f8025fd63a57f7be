package com.pelvario.ttb.admake;

/**
 * Closes the camera activity when the camera view asks to close.
 */
class CameraCloseListener implements com.cjt2325.cameralibrary.a.b {
    final CameraActivity activity;

    CameraCloseListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }
}
