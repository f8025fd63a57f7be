// Stand-in for CompressHelper (com.nanchen.compresshelper): scales a photo down to fit 720x960, turns it upright and saves it as a JPEG in the cache.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressHelper {
	private static final int MAX_WIDTH = 720, MAX_HEIGHT = 960, QUALITY = 80;
	private static volatile CompressHelper instance;
	private final File dir;

	private CompressHelper(Context context) {
		dir = new File(context.getCacheDir(), "CompressHelper");
	}

	public static CompressHelper getDefault(Context context) {
		if (instance == null) {
			synchronized (CompressHelper.class) {
				if (instance == null) instance = new CompressHelper(context.getApplicationContext());
			}
		}
		return instance;
	}

	/** The compressed copy, named after the source; the source itself when it is not a readable image. */
	public File compressToFile(File file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		if (options.outWidth <= 0 || options.outHeight <= 0) return file;
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= MAX_WIDTH && options.outHeight / (options.inSampleSize * 2) >= MAX_HEIGHT) options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
		if (bitmap == null) return file;
		float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		matrix.postRotate(rotation(file));
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		String name = file.getName();
		File out = new File(dir, (name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name) + ".jpg");
		dir.mkdirs();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			result.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
			return out;
		} catch (IOException e) {
			return file;
		} finally {
			if (result != bitmap) result.recycle();
			bitmap.recycle();
		}
	}

	private static int rotation(File file) {
		try {
			int orientation = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			return orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
		} catch (IOException e) {
			return 0;
		}
	}
}
