package com.yalantis.ucrop;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

class ScaleScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    final UCropAdmakeActivity this$0;

    ScaleScrollListener(UCropAdmakeActivity uCropActivity) {
        this.this$0 = uCropActivity;
    }

    @Override
    public void onScrollStart() {
        this.this$0.mGestureCropImageView.cancelAllAnimations();
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // The step scales with the scale range: with max 10, min 1 and delta 150, the scale grows
        // by 9 / 15000 * 150 = 0.09. A delta of zero or less goes to zoomOutImage with the same
        // formula.
        if (delta > 0.0f) {
            this.this$0.mGestureCropImageView.zoomInImage(this.this$0.mGestureCropImageView.getCurrentScale() + (((this.this$0.mGestureCropImageView.getMaxScale() - this.this$0.mGestureCropImageView.getMinScale()) / 15000.0f) * delta));
            return;
        }
        this.this$0.mGestureCropImageView.zoomOutImage(this.this$0.mGestureCropImageView.getCurrentScale() + (((this.this$0.mGestureCropImageView.getMaxScale() - this.this$0.mGestureCropImageView.getMinScale()) / 15000.0f) * delta));
    }

    @Override
    public void onScrollEnd() {
        // Fits the image back inside the crop bounds once scrolling ends.
        this.this$0.mGestureCropImageView.setImageToWrapCropBounds();
    }
}
