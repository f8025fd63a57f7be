/*
 * Both methods show a short toast through ToastUtils.show, so an empty message shows nothing.
 */
package com.pelvario.utillibrary.utils;

public final class MessageUtils {

	public static void showSuccess(String msg) {
		ToastUtils.show(msg);
	}

	public static void showHint(String msg) {
		ToastUtils.show(msg);
	}
}
