// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (cn.bingoogolapple.swipebacklayout, the swipe-back helper, with its Delegate): drag a page right to close its activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Made before the activity's super.onCreate; once the activity starts, its decor content is moved
 * into a layout that slides it right. The previous page cannot show through an opaque window, so
 * WeChat style (setIsWeChatStyle) changes nothing here.
 */
public class BGASwipeBackHelper implements Application.ActivityLifecycleCallbacks {
	/** isSupportSwipeBack(): swipe back allowed now; onSwipeBackLayoutSlide: slide fraction; onSwipeBackLayoutCancel: drag cancelled; onSwipeBackLayoutExecuted: page closed. */
	public interface Delegate {
		boolean isSupportSwipeBack();

		void onSwipeBackLayoutSlide(float slideOffset);

		void onSwipeBackLayoutCancel();

		void onSwipeBackLayoutExecuted();
	}

	private final Activity activity;
	private final Delegate delegate;
	private boolean enabled = true, leftEdgeOnly, showShadow = true, shadowAlphaGradient = true, installed;
	/**
	 * Zero unless setShadowResId is called, so this stub draws no shadow by default, while the
	 * library falls back to its own shadow drawable.
	 */
	private int shadowRes;
	private float threshold = 0.3f;

	public BGASwipeBackHelper(Activity activity, Delegate delegate) {
		this.activity = activity;
		this.delegate = delegate;
		activity.getApplication().registerActivityLifecycleCallbacks(this);
	}

	public BGASwipeBackHelper setSwipeBackEnable(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean leftEdgeOnly) {
		this.leftEdgeOnly = leftEdgeOnly;
		return this;
	}

	public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
		return this;
	}

	public BGASwipeBackHelper setShadowResId(int shadowRes) {
		this.shadowRes = shadowRes;
		return this;
	}

	public BGASwipeBackHelper setIsNeedShowShadow(boolean showShadow) {
		this.showShadow = showShadow;
		return this;
	}

	public BGASwipeBackHelper setIsShadowAlphaGradient(boolean shadowAlphaGradient) {
		this.shadowAlphaGradient = shadowAlphaGradient;
		return this;
	}

	public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
		this.threshold = threshold;
		return this;
	}

	@Override
	public void onActivityStarted(Activity started) {
		if (started != activity || installed) return;
		installed = true;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View page = decor.getChildAt(0);
		decor.removeView(page);
		SlideLayout layout = new SlideLayout(activity);
		layout.addView(page);
		decor.addView(layout, new FrameLayout.LayoutParams(-1, -1));
	}

	@Override
	public void onActivityDestroyed(Activity destroyed) {
		if (destroyed == activity) activity.getApplication().unregisterActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityCreated(Activity a, Bundle state) {
	}

	@Override
	public void onActivityResumed(Activity a) {
	}

	@Override
	public void onActivityPaused(Activity a) {
	}

	@Override
	public void onActivityStopped(Activity a) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity a, Bundle state) {
	}

	private class SlideLayout extends FrameLayout {
		private final ViewDragHelper drag;
		private Drawable shadow;
		private float fraction;

		SlideLayout(Context context) {
			super(context);
			drag = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
				@Override
				public boolean tryCaptureView(View child, int pointerId) {
					return !leftEdgeOnly || drag.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
				}

				@Override
				public int getViewHorizontalDragRange(View child) {
					return getWidth();
				}

				@Override
				public int clampViewPositionHorizontal(View child, int left, int dx) {
					return Math.max(0, Math.min(left, getWidth()));
				}

				@Override
				public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
					fraction = (float) left / getWidth();
					delegate.onSwipeBackLayoutSlide(fraction);
					invalidate();
				}

				@Override
				public void onViewReleased(View child, float xvel, float yvel) {
					boolean close = fraction > threshold || xvel > drag.getMinVelocity() * 8;
					drag.settleCapturedViewAt(close ? getWidth() : 0, 0);
					if (!close) delegate.onSwipeBackLayoutCancel();
					invalidate();
				}

				@Override
				public void onViewDragStateChanged(int state) {
					if (state == ViewDragHelper.STATE_IDLE && getWidth() > 0 && getChildCount() > 0 && getChildAt(0).getLeft() >= getWidth()) {
						delegate.onSwipeBackLayoutExecuted();
						activity.finish();
						activity.overridePendingTransition(0, 0);
					}
				}
			});
			drag.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
		}

		private boolean active() {
			return enabled && delegate.isSupportSwipeBack();
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			return active() ? drag.shouldInterceptTouchEvent(ev) : super.onInterceptTouchEvent(ev);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			if (!active()) return super.onTouchEvent(ev);
			drag.processTouchEvent(ev);
			return true;
		}

		@Override
		public void computeScroll() {
			if (drag.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
		}

		@Override
		protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
			boolean more = super.drawChild(canvas, child, drawingTime);
			int left = child.getLeft();
			if (showShadow && shadowRes != 0 && left > 0) {
				if (shadow == null) shadow = ContextCompat.getDrawable(getContext(), shadowRes);
				int width = shadow.getIntrinsicWidth() > 0 ? shadow.getIntrinsicWidth() : Math.round(10 * getResources().getDisplayMetrics().density);
				shadow.setBounds(left - width, 0, left, getHeight());
				shadow.setAlpha(shadowAlphaGradient ? (int) (255 * (1 - fraction)) : 255);
				shadow.draw(canvas);
			}
			return more;
		}
	}
}
