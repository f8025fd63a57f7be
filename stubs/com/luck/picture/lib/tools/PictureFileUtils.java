// Stand-in for PictureSelector 2.2 PictureFileUtils (com.luck.picture.lib.tools): the folder for cut and compressed copies.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
	/** The app's external cache folder, or its internal one when external storage is missing. */
	public static String getDiskCacheDir(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null) dir = context.getCacheDir();
		dir.mkdirs();
		return dir.getPath();
	}
}
