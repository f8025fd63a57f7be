package com.pelvario.ttb.main;

import com.vector.update_app.UpdateAppBean;

class UpdateCancelListener implements com.vector.update_app.listener.IUpdateDialogFragmentListener {

	final MainActivity activity;

	UpdateCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Nothing happens when the update prompt is cancelled.
	 */
	@Override
	public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
	}
}
