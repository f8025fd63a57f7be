// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary): a row that slides sideways to show menu views.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Children by order: 0 the content, 1 the right menu (shown by a left swipe), 2 the left menu
 * (shown by a right swipe). A release past half a menu's width opens it, otherwise it closes.
 */
public class EasySwipeMenuLayout extends FrameLayout {
	private final Scroller scroller;
	private final int touchSlop;
	private boolean canLeftSwipe = true, canRightSwipe = true, dragging;
	private float downX, downY, startScroll;

	public EasySwipeMenuLayout(Context context) {
		this(context, null);
	}

	/**
	 * This constructor ignores attrs, so children are placed by their order alone and both swipes
	 * start enabled. EasySwipeMenuLayout instead takes its content, left menu and right menu ids,
	 * and its swipe flags, from layout attributes.
	 */
	public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setCanLeftSwipe(boolean canLeftSwipe) {
		this.canLeftSwipe = canLeftSwipe;
		if (!canLeftSwipe && getScrollX() > 0) scrollTo(0, 0);
	}

	public void setCanRightSwipe(boolean canRightSwipe) {
		this.canRightSwipe = canRightSwipe;
		if (!canRightSwipe && getScrollX() < 0) scrollTo(0, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), left = i == 0 ? 0 : i == 1 ? width : -w;
			child.layout(left, 0, left + w, child.getMeasuredHeight());
		}
	}

	private int maxScroll() {
		return canLeftSwipe && getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
	}

	private int minScroll() {
		return canRightSwipe && getChildCount() > 2 ? -getChildAt(2).getWidth() : 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				startScroll = getScrollX();
				dragging = false;
				scroller.forceFinished(true);
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(ev.getX() - downX);
				if (dx > touchSlop && dx > Math.abs(ev.getY() - downY) && maxScroll() - minScroll() > 0) {
					dragging = true;
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				return true;
			case MotionEvent.ACTION_MOVE:
				scrollTo((int) Math.max(minScroll(), Math.min(maxScroll(), startScroll + downX - ev.getX())), 0);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				int x = getScrollX(), target = x > maxScroll() / 2 && x > 0 ? maxScroll() : x < minScroll() / 2 && x < 0 ? minScroll() : 0;
				scroller.startScroll(x, 0, target - x, 0);
				dragging = false;
				invalidate();
				return true;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}
}
