// Stand-in for uCrop's AspectRatioTextView (com.yalantis.ucrop.view.widget): a label "x:y" for one crop aspect ratio.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AspectRatioTextView extends TextView {
	private float ratioX;
	private float ratioY;

	public AspectRatioTextView(Context context) {
		super(context);
	}

	public AspectRatioTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAspectRatio(float x, float y) {
		ratioX = x;
		ratioY = y;
		setText(Math.round(x) + ":" + Math.round(y));
	}

	/** The ratio x / y (0 when unset); with toggleRatio the two sides swap first. */
	public float getAspectRatio(boolean toggleRatio) {
		if (toggleRatio && ratioX > 0 && ratioY > 0) setAspectRatio(ratioY, ratioX);
		return ratioY > 0 ? ratioX / ratioY : 0;
	}
}
