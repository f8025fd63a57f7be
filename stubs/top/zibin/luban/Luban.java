// Stand-in for Luban (top.zibin.luban.Luban): compresses images on a worker thread into JPEGs (long side at most 1280 px) and reports on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Files up to ignoreBy KB, and paths the filter refuses, are passed on unchanged. */
public class Luban {
	private static final int MAX_SIDE = 1280, QUALITY = 60;
	private final Context context;
	private final List<String> paths = new ArrayList<>();
	private final Handler main = new Handler(Looper.getMainLooper());
	private int ignoreKb = 100;
	private String targetDir;
	private CompressionPredicate filter;
	private OnCompressListener listener;

	private Luban(Context context) {
		this.context = context.getApplicationContext();
	}

	public static Luban with(Context context) {
		return new Luban(context);
	}

	public Luban load(String path) {
		paths.add(path);
		return this;
	}

	public Luban ignoreBy(int kb) {
		ignoreKb = kb;
		return this;
	}

	public Luban setTargetDir(String dir) {
		targetDir = dir;
		return this;
	}

	public Luban filter(CompressionPredicate filter) {
		this.filter = filter;
		return this;
	}

	public Luban setCompressListener(OnCompressListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * The real Luban runs the compressions one after another on AsyncTask's serial executor. This
	 * stub starts a separate thread per path, so several onSuccess or onError calls can arrive in
	 * any order.
	 */
	public void launch() {
		for (final String path : paths) {
			if (listener != null) listener.onStart();
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						final File file = compress(path);
						main.post(new Runnable() {
							@Override
							public void run() {
								if (listener != null) listener.onSuccess(file);
							}
						});
					} catch (final Exception e) {
						main.post(new Runnable() {
							@Override
							public void run() {
								if (listener != null) listener.onError(e);
							}
						});
					}
				}
			}, "Luban").start();
		}
	}

	private File compress(String path) throws IOException {
		File source = new File(path);
		if ((filter != null && !filter.apply(path)) || source.length() <= ignoreKb * 1024L) return source;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) throw new IOException("not an image: " + path);
		Matrix matrix = new Matrix();
		float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
		matrix.postScale(scale, scale);
		int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		matrix.postRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
		dir.mkdirs();
		File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			result.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
		} finally {
			if (result != bitmap) result.recycle();
			bitmap.recycle();
		}
		return out;
	}
}
