/*
 * Turns drags on the scale wheel into zoom on the crop view. Animations stop at the start of a
 * drag, and the image is refit to the crop bounds at the end.
 */
package com.yalantis.ucrop;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

class ScaleScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    final UCropAdmakeActivity activity;

    ScaleScrollListener(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        this.activity.mGestureCropImageView.cancelAllAnimations();
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // The new scale is the current one plus (max - min) / 15000 per unit of delta. For
        // example, with min 1, max 10 and delta 300, that adds 9 / 15000 * 300 = 0.18. A positive
        // delta zooms in, while a zero or negative delta goes to zoomOutImage.
        if (delta > 0.0f) {
            this.activity.mGestureCropImageView.zoomInImage(this.activity.mGestureCropImageView.getCurrentScale() + (((this.activity.mGestureCropImageView.getMaxScale() - this.activity.mGestureCropImageView.getMinScale()) / 15000.0f) * delta));
            return;
        }
        this.activity.mGestureCropImageView.zoomOutImage(this.activity.mGestureCropImageView.getCurrentScale() + (((this.activity.mGestureCropImageView.getMaxScale() - this.activity.mGestureCropImageView.getMinScale()) / 15000.0f) * delta));
    }

    @Override
    public void onScrollEnd() {
        this.activity.mGestureCropImageView.setImageToWrapCropBounds();
    }
}
