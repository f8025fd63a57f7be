/*
 * Reports the end of a bitmap crop to the activity. On success it passes the result URI, the crop
 * view's current target ratio, the offsets and the size to setResultUri. On failure it records the
 * error and closes the activity.
 */
package com.yalantis.ucrop;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;

class CropResultCallback implements BitmapCropCallback {
    final UCropAdmakeActivity activity;

    CropResultCallback(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        this.activity.setResultUri(resultUri, this.activity.mGestureCropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
    }

    @Override
    public void onCropFailure(@NonNull Throwable t) {
        this.activity.setResultError(t);
        this.activity.closeActivity();
    }
}
