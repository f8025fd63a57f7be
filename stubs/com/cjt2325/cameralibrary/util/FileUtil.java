// Stand-in for the CJT camera library's FileUtil (com.cjt2325.cameralibrary.util): saveBitmap(dir, bitmap) saves a photo as JPEG.
package com.cjt2325.cameralibrary.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {
	/** Saves bitmap as external storage/dir/picture_TIME.jpg and returns its path, "" on failure. */
	public static String saveBitmap(String dir, Bitmap bitmap) {
		File folder = new File(Environment.getExternalStorageDirectory(), dir);
		folder.mkdirs();
		File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
		try (OutputStream out = new FileOutputStream(file)) {
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file.getAbsolutePath() : "";
		} catch (IOException e) {
			return "";
		}
	}
}
