// Stand-in for the OpenInstall SDK (com.fm.openinstall.task.ParamsBuilder): a fresh request parameter map.
package com.fm.openinstall.task;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
	public static Map<String, String> build() {
		return new HashMap<>();
	}
}
