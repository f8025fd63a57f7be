/*
 * Detects the soft keyboard opening and closing from the layout of an activity's decor view, and
 * wraps InputMethodManager calls that hide, show, query or toggle it. bind adds one global layout
 * listener per activity, recorded in a weak map, inside a main-thread post. Each layout pass
 * compares the bottom of the visible frame with the root height, and calls the activity's
 * onKeyboardChange only when the shown state flips. The hide helpers get a window token from the
 * activity's focused view, or from its decor view when nothing has focus.
 */
package com.pelvario.utillibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;
import java.util.WeakHashMap;

/** Soft keyboard helpers, and a layout watcher that reports keyboard changes to a KeyboardListener activity. */
public final class KeyboardObserver {
	/**
	 * Weak keys let finished activities be collected; the value only marks that bind has already
	 * run for that activity.
	 */
	private static final Map<Activity, Boolean> BOUND = new WeakHashMap<>();

	public interface KeyboardListener {
		void onKeyboardChange(int keyboardHeight, boolean isShow);
	}

	/** Starts watching the activity's window once its content is set (posted), if it is a KeyboardListener. */
	public static void bind(final Activity activity) {
		// Map.put returns the previous value, so a second bind on the same activity returns here
		// without adding another listener.
		if (!(activity instanceof KeyboardListener) || BOUND.put(activity, true) != null) return;
		// The post can run after the activity has started finishing, which is why the body checks
		// isFinishing first.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (activity.isFinishing()) return;
			final View root = activity.getWindow().getDecorView();
			root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				private boolean shown;

				@Override
				public void onGlobalLayout() {
					Rect visible = new Rect();
					root.getWindowVisibleDisplayFrame(visible);
					// Gives the pixels hidden below the visible frame. For example, a 2000px root
					// with a visible bottom of 1200 gives 800.
					int height = root.getHeight() - visible.bottom;
					// More than a quarter of the root height counts as a keyboard: 800 > 500
					// counts as shown, while a 120px navigation bar does not.
					boolean show = height > root.getHeight() / 4;
					// Only flips are reported, so repeated layouts with the keyboard open stay
					// silent. A hide reports a height of 0.
					if (show != shown) {
						shown = show;
						((KeyboardListener) activity).onKeyboardChange(show ? height : 0, show);
					}
				}
			});
		});
	}

	public static void hideSoftInput() {
		hideSoftInput(ActivityStackManager.getCurrentActivity());
	}

	public static void hideSoftInput(Activity activity) {
		if (activity == null) return;
		View view = activity.getCurrentFocus();
		// With no focused view, the decor view supplies the window token.
		hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
	}

	public static void hideSoftInput(View view) {
		if (view != null) imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showSoftInput(View view) {
		if (view == null) return;
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		imm(view.getContext()).showSoftInput(view, 0);
	}

	public static boolean isSoftInputActive(Activity activity, View view) {
		return imm(activity).isActive(view);
	}

	public static void toggleSoftInput() {
		imm(ContextHolder.getContext()).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	private static InputMethodManager imm(Context context) {
		return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
