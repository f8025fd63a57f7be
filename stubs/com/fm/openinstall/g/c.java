// Stand-in for the OpenInstall SDK's wake-up adapter (com.fm.openinstall.g.c, obfuscated): a(AppData) = onWakeUp.
package com.fm.openinstall.g;

import com.fm.openinstall.model.AppData;

public abstract class c {
	public abstract void a(AppData data);
}
