// Stand-in for uCrop's HorizontalProgressWheelView (com.yalantis.ucrop.view.widget): a tick strip that reports horizontal drags to its ScrollingListener.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalProgressWheelView extends View {
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ScrollingListener listener;
	private float lastX;
	private float totalDistance;

	public interface ScrollingListener {
		void onScrollStart();

		void onScroll(float delta, float totalDistance);

		void onScrollEnd();
	}

	public HorizontalProgressWheelView(Context context) {
		this(context, null);
	}

	public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(0xFF9E9E9E);
		linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
	}

	public void setScrollingListener(ScrollingListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				if (listener != null) listener.onScrollStart();
				break;
			case MotionEvent.ACTION_MOVE:
				float delta = lastX - event.getX();
				lastX = event.getX();
				totalDistance += delta;
				invalidate();
				if (listener != null && delta != 0) listener.onScroll(-delta, totalDistance);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (listener != null) listener.onScrollEnd();
				break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float spacing = 8 * getResources().getDisplayMetrics().density;
		float top = getHeight() / 4f, bottom = getHeight() * 3 / 4f;
		// Only grey ticks are drawn here; uCrop's wheel also fades them toward the edges and draws
		// a coloured middle line.
		for (float x = -(totalDistance % spacing); x < getWidth(); x += spacing) canvas.drawLine(x, top, x, bottom, linePaint);
	}
}
