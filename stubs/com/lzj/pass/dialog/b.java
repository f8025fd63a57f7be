// Stand-in for PayPassView (obfuscated com.lzj.pass.dialog.b, the pay password dialog): shows a PayPassView at the bottom of the screen as soon as it is made.
package com.lzj.pass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class b {
	private final Dialog dialog;
	private final PayPassView passView;

	public b(Activity activity) {
		passView = new PayPassView(activity);
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(passView);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
	}

	/** The password view inside the dialog. */
	public PayPassView a() {
		return passView;
	}

	/** Whether a touch outside the dialog closes it. */
	public b b(boolean cancelOnTouchOutside) {
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		return this;
	}

	/** Closes the dialog. */
	public void c() {
		dialog.dismiss();
	}
}
