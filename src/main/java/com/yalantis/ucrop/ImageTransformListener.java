package com.yalantis.ucrop;

import android.support.annotation.NonNull;
import android.view.animation.AccelerateInterpolator;

import com.yalantis.ucrop.view.TransformImageView;

class ImageTransformListener implements TransformImageView.TransformImageListener {
    final UCropAdmakeActivity this$0;

    ImageTransformListener(UCropAdmakeActivity uCropActivity) {
        this.this$0 = uCropActivity;
    }

    @Override
    public void onRotate(float currentAngle) {
        this.this$0.setAngleText(currentAngle);
    }

    @Override
    public void onScale(float currentScale) {
        this.this$0.setScaleText(currentScale);
    }

    @Override
    public void onLoadComplete() {
        // Shows the crop view with a 300 ms fade to full opacity once the image is ready.
        this.this$0.mUCropView.animate().alpha(1.0f).setDuration(300).setInterpolator(new AccelerateInterpolator());
        // Stops the blocking view from taking clicks so touches reach the crop view.
        this.this$0.mBlockingView.setClickable(false);
        // Cleared before the menu is rebuilt so the rebuilt menu sees the new loader state.
        this.this$0.mShowLoader = false;
        this.this$0.supportInvalidateOptionsMenu();
    }

    @Override
    public void onLoadFailure(@NonNull Exception e) {
        this.this$0.setResultError(e);
        this.this$0.closeActivity();
    }
}
