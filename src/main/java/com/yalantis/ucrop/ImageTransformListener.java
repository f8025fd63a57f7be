/*
 * Relays events from the activity's transform image view. Rotation and scale changes update the
 * angle and scale text. A finished load reveals the crop view and unblocks input, and a failed
 * load records the error and closes the activity.
 */
package com.yalantis.ucrop;

import android.support.annotation.NonNull;
import android.view.animation.AccelerateInterpolator;

import com.yalantis.ucrop.view.TransformImageView;

class ImageTransformListener implements TransformImageView.TransformImageListener {
    final UCropAdmakeActivity activity;

    ImageTransformListener(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotate(float currentAngle) {
        this.activity.setAngleText(currentAngle);
    }

    @Override
    public void onScale(float currentScale) {
        this.activity.setScaleText(currentScale);
    }

    @Override
    public void onLoadComplete() {
        // Fades the crop view to full opacity over 300 ms. Clearing mBlockingView's clickable flag
        // and mShowLoader, then invalidating the options menu, makes the menu rebuild with
        // mShowLoader false.
        this.activity.mUCropView.animate().alpha(1.0f).setDuration(300).setInterpolator(new AccelerateInterpolator());
        this.activity.mBlockingView.setClickable(false);
        this.activity.mShowLoader = false;
        this.activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onLoadFailure(@NonNull Exception e) {
        this.activity.setResultError(e);
        this.activity.closeActivity();
    }
}
