// Stand-in for OkGo 3 (com.lzy.okgo), obfuscated IOUtils: a(File) creates a folder, e(File) deletes a file or folder.
package com.lzy.okgo.f;

import java.io.File;

public class c {
	public static boolean a(File folder) {
		return folder != null && (folder.isDirectory() || folder.mkdirs());
	}

	public static boolean e(File file) {
		if (file == null) return false;
		File[] children = file.listFiles();
		if (children != null) for (File child : children) e(child);
		return !file.exists() || file.delete();
	}
}
