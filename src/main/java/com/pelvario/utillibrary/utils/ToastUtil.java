/*
 * Both methods forward to ToastUtils.show, which gives a short toast and skips empty text.
 */
package com.pelvario.utillibrary.utils;

public final class ToastUtil {

	public static void show(String msg) {
		ToastUtils.show(msg);
	}

	public static void showToast(String msg) {
		ToastUtils.show(msg);
	}
}
