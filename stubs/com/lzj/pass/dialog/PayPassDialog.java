// Stand-in for PayPassView's PayPassDialog (com.lzj.pass.dialog, the pay password dialog): shows a PayPassView at the bottom of the screen as soon as it is made.
package com.lzj.pass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class PayPassDialog {
	private final Dialog dialog;
	private final PayPassView passView;

	public PayPassDialog(Activity activity) {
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
	public PayPassView getPayViewPass() {
		return passView;
	}

	/** Whether a touch outside the dialog closes it. */
	public PayPassDialog setOutColse(boolean cancelOnTouchOutside) {
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		return this;
	}

	/** Closes the dialog. */
	public void dismiss() {
		dialog.dismiss();
	}
}
