// Stand-in for the OpenInstall SDK's wake-up adapter (com.fm.openinstall.listener.AppWakeUpAdapter): onWakeUp(AppData) hears the wake-up parameters.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
	public abstract void onWakeUp(AppData data);
}
