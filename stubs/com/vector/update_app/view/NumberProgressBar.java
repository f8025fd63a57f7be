// Stand-in for AppUpdate by WVector (com.vector.update_app.view.NumberProgressBar): a horizontal bar with the percentage written at the reached end.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float barHeight;
	private int progress;

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		barHeight = 2 * density;
		paint.setTextSize(12 * density);
	}

	/** 0 to 100. */
	public void setProgress(int progress) {
		// Out-of-range values are clamped here; the library ignores them and keeps the old
		// progress.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) Math.ceil(paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String text = progress + "%";
		float gap = barHeight * 2, textWidth = paint.measureText(text);
		float left = getPaddingLeft(), right = getWidth() - getPaddingRight(), centerY = getHeight() / 2f;
		float reachedEnd = left + (right - left - textWidth - gap * 2) * progress / 100f;
		// Colours are fixed here; the library reads them from styled attributes.
		paint.setColor(0xFFE53935);
		canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, paint);
		canvas.drawText(text, reachedEnd + gap, centerY - (paint.descent() + paint.ascent()) / 2, paint);
		paint.setColor(0xFFCCCCCC);
		canvas.drawRect(reachedEnd + textWidth + gap * 2, centerY - barHeight / 2, right, centerY + barHeight / 2, paint);
	}
}
