// Stand-in for PageStateManager (com.hss01248.pagestate.PageManager, the page manager): swaps a page between content, loading, error and empty views.
package com.hss01248.pagestate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * generate puts a frame where the target view was (an activity's content view for an Activity) and
 * stacks the three state views, inflated from the app-wide layouts, over it.
 */
public class PageManager {
	private static int emptyLayout, loadingLayout, errorLayout;
	/** The empty view; showEmpty() shows it. */
	public View emptyView;
	private final View content, loading, error;

	/** Sets the app-wide layouts, in the order empty, loading, error. */
	public static void initInApp(Context context, int emptyRes, int loadingRes, int errorRes) {
		emptyLayout = emptyRes;
		loadingLayout = loadingRes;
		errorLayout = errorRes;
	}

	/** target is an Activity (after setContentView) or a View that has a parent. */
	public static PageManager generate(Object target, boolean retryOnClick, PageListener listener) {
		View content = target instanceof Activity
				? ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0) : (View) target;
		return new PageManager(content, retryOnClick ? listener : null);
	}

	private PageManager(View content, final PageListener listener) {
		this.content = content;
		ViewGroup parent = (ViewGroup) content.getParent();
		int index = parent.indexOfChild(content);
		ViewGroup.LayoutParams params = content.getLayoutParams();
		parent.removeView(content);
		FrameLayout frame = new FrameLayout(content.getContext());
		frame.addView(content, new FrameLayout.LayoutParams(-1, -1));
		parent.addView(frame, index, params);
		loading = add(frame, loadingLayout);
		error = add(frame, errorLayout);
		emptyView = add(frame, emptyLayout);
		if (listener != null) {
			View.OnClickListener retry = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onRetry(v);
				}
			};
			error.setOnClickListener(retry);
			emptyView.setOnClickListener(retry);
		}
	}

	private static View add(FrameLayout frame, int layout) {
		View view = layout != 0 ? LayoutInflater.from(frame.getContext()).inflate(layout, frame, false) : new FrameLayout(frame.getContext());
		view.setVisibility(View.GONE);
		frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
		return view;
	}

	private void show(View shown) {
		content.setVisibility(shown == content ? View.VISIBLE : View.INVISIBLE);
		loading.setVisibility(shown == loading ? View.VISIBLE : View.GONE);
		error.setVisibility(shown == error ? View.VISIBLE : View.GONE);
		emptyView.setVisibility(shown == emptyView ? View.VISIBLE : View.GONE);
	}

	/** Shows the loading view. */
	public void showLoading() {
		show(loading);
	}

	/** Shows the error view. */
	public void showError() {
		show(error);
	}

	/** Shows the content. */
	public void showContent() {
		show(content);
	}

	/** Shows the empty view. */
	public void showEmpty() {
		show(emptyView);
	}
}
