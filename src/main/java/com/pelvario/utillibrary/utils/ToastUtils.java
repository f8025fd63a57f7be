/*
 * Shows toasts through one static Toast. show(msg, duration) takes the context from ContextHolder
 * and drops empty text. It then cancels the old toast and makes the new one on the main thread,
 * running directly when already there and otherwise posting. Every public variant shows a short
 * toast except showLong.
 */
package com.pelvario.utillibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Toasts on the application Context; a new toast replaces the one showing. Empty texts are not shown. */
public final class ToastUtils {
	/**
	 * Written only inside the runnable, so every access happens on the main thread.
	 */
	private static Toast toast;

	public static void show(String msg) {
		show(msg, Toast.LENGTH_SHORT);
	}

	private static void show(final String msg, final int duration) {
		final Context context = ContextHolder.getContext();
		// A null context from ContextHolder skips the toast without any signal.
		if (context == null || TextUtils.isEmpty(msg)) return;
		Runnable r = () -> {
			// Cancelling the previous toast makes rapid calls replace each other instead of
			// queueing.
			if (toast != null) toast.cancel();
			toast = Toast.makeText(context, msg, duration);
			toast.show();
		};
		if (Looper.myLooper() == Looper.getMainLooper()) r.run();
		else new Handler(Looper.getMainLooper()).post(r);
	}

	public static void showLong(String msg) {
		show(msg, Toast.LENGTH_LONG);
	}

	public static void showShort(String msg) {
		show(msg);
	}

	public static void showToast(String msg) {
		show(msg);
	}

	public static void showWarning(String msg) {
		show(msg);
	}

	public static void showMessage(String msg) {
		show(msg);
	}

	public static void showError(String msg) {
		show(msg);
	}

	public static void showHint(String msg) {
		show(msg);
	}

	public static void showInfo(String msg) {
		show(msg);
	}

	public static void showErrorToast(String msg) {
		show(msg);
	}

	public static void showSuccess(String msg) {
		show(msg);
	}
}
