// Stand-in for the OpenInstall SDK (com.fm.openinstall.params.InstallParams): extra parameters of a wake-up.
package com.fm.openinstall.params;

import java.util.HashMap;
import java.util.Map;

public class InstallParams {
	public final Map<String, String> values = new HashMap<>();
}
