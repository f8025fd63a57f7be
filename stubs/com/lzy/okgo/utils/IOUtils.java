// Stand-in for OkGo 3 (com.lzy.okgo.utils.IOUtils): createFolder(File) creates a folder, delFileOrFolder(File) deletes a file or folder.
package com.lzy.okgo.utils;

import java.io.File;

public class IOUtils {
	public static boolean createFolder(File folder) {
		return folder != null && (folder.isDirectory() || folder.mkdirs());
	}

	public static boolean delFileOrFolder(File file) {
		if (file == null) return false;
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delFileOrFolder(child);
		return !file.exists() || file.delete();
	}
}
