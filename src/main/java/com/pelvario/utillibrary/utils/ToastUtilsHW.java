/*
 * Both methods forward to ToastUtils.show, which gives a short toast and skips empty text.
 */
package com.pelvario.utillibrary.utils;

public final class ToastUtilsHW {

	public static void showError(String msg) {
		ToastUtils.show(msg);
	}

	public static void showSuccess(String msg) {
		ToastUtils.show(msg);
	}
}
