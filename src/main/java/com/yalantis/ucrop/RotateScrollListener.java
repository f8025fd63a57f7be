/*
 * Turns drags on the rotation wheel into rotation of the crop view. Animations stop when a drag
 * starts, each scroll step rotates the image, and the image is refit to the crop bounds when the
 * drag ends.
 */
package com.yalantis.ucrop;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

class RotateScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    final UCropAdmakeActivity activity;

    RotateScrollListener(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        this.activity.mGestureCropImageView.cancelAllAnimations();
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Delta is divided by 42, so a 42-unit scroll step rotates by 1 and an 84-unit step by 2.
        this.activity.mGestureCropImageView.postRotate(delta / 42.0f);
    }

    @Override
    public void onScrollEnd() {
        this.activity.mGestureCropImageView.setImageToWrapCropBounds();
    }
}
