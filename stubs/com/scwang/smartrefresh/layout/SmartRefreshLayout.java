// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): pull-down-to-refresh container for one content view and a header.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
	private final int touchSlop;
	private RefreshHeader header;
	private View headerView;
	private OnRefreshListener onRefreshListener;
	private RefreshState state = RefreshState.None;
	private int spinner;
	private float downY;
	private boolean dragging;
	private ValueAnimator animator;

	public SmartRefreshLayout(Context context) {
		this(context, null);
	}

	public SmartRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setRefreshHeader(RefreshHeader refreshHeader) {
		if (headerView != null) removeView(headerView);
		header = refreshHeader;
		headerView = refreshHeader.getView();
		// header.onInitialized is never called in this stub, unlike SmartRefreshLayout, which
		// calls it once the header's height is known, so a header here gets no setup call before
		// onPulling.
		addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	/** Ends a running refresh and closes the header. */
	public void finishRefresh() {
		if (state != RefreshState.Refreshing) return;
		int delay = header != null ? header.onFinish(this, true) : 0;
		setState(RefreshState.RefreshFinish);
		postDelayed(new Runnable() {
			@Override
			public void run() {
				animateTo(0);
			}
		}, Math.max(0, delay));
	}

	private View content() {
		for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != headerView) return getChildAt(i);
		return null;
	}

	private int headerHeight() {
		return headerView == null ? 0 : headerView.getMeasuredHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int height = child == headerView ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
					: MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
			child.measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = getPaddingLeft(), top = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int childTop = child == headerView ? top - child.getMeasuredHeight() : top;
			child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
			child.setTranslationY(spinner);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled() || headerView == null || state == RefreshState.Refreshing) return false;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop) {
			View c = content();
			dragging = c == null || !c.canScrollVertically(-1);
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || headerView == null || state == RefreshState.Refreshing) return super.onTouchEvent(ev);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = ev.getY() - downY;
				if (dy > touchSlop) dragging = true;
				if (dragging) {
					// The content follows the finger linearly at half its travel with no cap.
					// SmartRefreshLayout also defaults to a drag rate of 0.5, but it damps the
					// offset more and more once the pull passes the header height.
					int offset = (int) Math.max(0, (dy - touchSlop) / 2);
					setState(offset >= headerHeight() && headerHeight() > 0 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
					moveSpinner(offset);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) release();
				dragging = false;
				break;
		}
		return true;
	}

	private void release() {
		if (state != RefreshState.ReleaseToRefresh) {
			setState(RefreshState.PullDownCanceled);
			animateTo(0);
			return;
		}
		int height = headerHeight();
		// maxDragHeight is passed as twice the header height. SmartRefreshLayout derives it from
		// its header max drag rate, which defaults to 2.5.
		if (header != null) header.onReleased(this, height, height * 2);
		animateTo(height);
		setState(RefreshState.Refreshing);
		if (header != null) header.onStartAnimator(this, height, height * 2);
		if (onRefreshListener != null) onRefreshListener.onRefresh(this);
	}

	private void setState(RefreshState newState) {
		if (newState == state) return;
		RefreshState old = state;
		state = newState;
		if (header != null) header.onStateChanged(this, old, newState);
	}

	private void moveSpinner(int offset) {
		spinner = offset;
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
		if (header != null) {
			int height = headerHeight();
			float percent = height == 0 ? 0 : (float) offset / height;
			if (dragging) header.onPulling(percent, offset, height, height * 2);
			else header.onReleasing(percent, offset, height, height * 2);
		}
	}

	/** Moves the spinner to target; back at 0 after a cancel or a finished refresh the state returns to None. */
	private void animateTo(final int target) {
		if (animator != null) animator.cancel();
		animator = ValueAnimator.ofInt(spinner, target).setDuration(250);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				moveSpinner((Integer) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (target == 0 && spinner == 0 && state != RefreshState.Refreshing) setState(RefreshState.None);
			}
		});
		animator.start();
	}
}
