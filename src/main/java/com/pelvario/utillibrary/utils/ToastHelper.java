/*
 * Forwards to ToastUtils.show, which gives a short toast and skips empty text.
 */
package com.pelvario.utillibrary.utils;

public final class ToastHelper {

	public static void show(String msg) {
		ToastUtils.show(msg);
	}
}
