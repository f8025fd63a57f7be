// Stand-in for BackgroundLibrary (com.noober.background.BackgroundLibrary): inject(Context); no layout here uses bl_* attributes, so there is nothing to install.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {
	public static void inject(Context context) {
	}
}
