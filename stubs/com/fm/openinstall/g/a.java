// Stand-in for the OpenInstall SDK's install adapter (com.fm.openinstall.g.a, obfuscated): a(AppData) = onInstall.
package com.fm.openinstall.g;

import com.fm.openinstall.model.AppData;

public abstract class a {
	public abstract void a(AppData data);
}
