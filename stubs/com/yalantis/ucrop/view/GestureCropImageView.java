// Stand-in for uCrop's GestureCropImageView (com.yalantis.ucrop.view): the crop image moved by drag, scaled by pinch and turned by a two-finger twist.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends CropImageView {
	private boolean scaleEnabled = true;
	private boolean rotateEnabled = true;
	private float lastAngle = Float.NaN;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;

	public GestureCropImageView(Context context) {
		this(context, null);
	}

	public GestureCropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				postTranslate(-distanceX, -distanceY);
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Pinch steps are not held within getMinScale and getMaxScale in these stubs;
				// uCrop's CropImageView drops a step that would leave that range.
				postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	public void setScaleEnabled(boolean scaleEnabled) {
		this.scaleEnabled = scaleEnabled;
	}

	public void setRotateEnabled(boolean rotateEnabled) {
		this.rotateEnabled = rotateEnabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) return super.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		if (scaleEnabled) scaleDetector.onTouchEvent(event);
		if (rotateEnabled && event.getPointerCount() == 2 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
			if (!Float.isNaN(lastAngle)) postRotate(angle - lastAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
			lastAngle = angle;
		} else if (event.getPointerCount() != 2) {
			lastAngle = Float.NaN;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_UP) setImageToWrapCropBounds();
		return true;
	}
}
