package com.pelvario.utillibrary.utils;

public final class FileUtils {

	/** The text after the last '.' of the file name, or "". */
	public static String getFileExtension(String path) {
		if (path == null) return "";
		int dot = path.lastIndexOf('.');
		return dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "";
	}
}
