package com.yalantis.ucrop;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;

class CropResultCallback implements BitmapCropCallback {
    final UCropAdmakeActivity this$0;

    CropResultCallback(UCropAdmakeActivity uCropActivity) {
        this.this$0 = uCropActivity;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // The target aspect ratio is read from the view when the callback fires and sent with the
        // crop offsets and size.
        this.this$0.setResultUri(resultUri, this.this$0.mGestureCropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
    }

    @Override
    public void onCropFailure(@NonNull Throwable t) {
        // The error is stored before closing so the closed activity reports it.
        this.this$0.setResultError(t);
        this.this$0.closeActivity();
    }
}
