// Stand-in for BackgroundLibrary (obfuscated com.noober.background.b): a(Context) is the inject call; no layout here uses bl_* attributes, so there is nothing to install.
package com.noober.background;

import android.content.Context;

public class b {
	public static void a(Context context) {
	}
}
