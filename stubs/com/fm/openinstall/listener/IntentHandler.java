// Stand-in for the OpenInstall SDK (com.fm.openinstall.listener.IntentHandler): receives the AppData of an Intent.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public interface IntentHandler {
	void onAppData(AppData data);
}
