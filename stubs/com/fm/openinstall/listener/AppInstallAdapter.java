// Stand-in for the OpenInstall SDK's install adapter (com.fm.openinstall.listener.AppInstallAdapter): onInstall(AppData) hears the install parameters.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
	public abstract void onInstall(AppData data);
}
