// Stand-in for the OpenInstall SDK (com.fm.openinstall.activity.FragmentIntentHandler): hands AppData to an OpenInstallFragmentActivity.
package com.fm.openinstall.activity;

import com.fm.openinstall.listener.IntentHandler;
import com.fm.openinstall.model.AppData;

class FragmentIntentHandler implements IntentHandler {
	final OpenInstallFragmentActivity activity;

	FragmentIntentHandler(OpenInstallFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAppData(AppData data) {
		activity.onAppData(data);
	}
}
