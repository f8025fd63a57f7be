package com.pelvario.ttb.main;

import com.vector.update_app.UpdateAppBean;

class UpdateSuccessListener implements com.vector.update_app.listener.IUpdateDialogFragmentListener {

	final MainActivity activity;

	UpdateSuccessListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Nothing happens after a successful update.
	 */
	@Override
	public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
	}
}
