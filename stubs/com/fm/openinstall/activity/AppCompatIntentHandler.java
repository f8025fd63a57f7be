// Stand-in for the OpenInstall SDK (com.fm.openinstall.activity.AppCompatIntentHandler): hands AppData to an OpenInstallAppCompatActivity.
package com.fm.openinstall.activity;

import com.fm.openinstall.listener.IntentHandler;
import com.fm.openinstall.model.AppData;

class AppCompatIntentHandler implements IntentHandler {
	final OpenInstallAppCompatActivity activity;

	AppCompatIntentHandler(OpenInstallAppCompatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAppData(AppData data) {
		activity.onAppData(data);
	}
}
