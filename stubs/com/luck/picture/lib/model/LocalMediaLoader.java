// Stand-in for PictureSelector 2.2 LocalMediaLoader (com.luck.picture.lib.model): lists the device's media from MediaStore, or from the files in external storage when MediaStore gives none.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalMediaLoader {
	private final Activity activity;
	private final int type;
	private final boolean isGif;
	private final long videoMaxSecond;
	private final long videoMinSecond;

	public interface LocalMediaLoadListener {
		void loadComplete(List<LocalMediaFolder> folders);
	}

	/** type: 0 all (images and videos), 1 images, 2 videos, 3 audio; video limits in seconds, 0 for none. */
	public LocalMediaLoader(Activity activity, int type, boolean isGif, long videoMaxSecond, long videoMinSecond) {
		this.activity = activity;
		this.type = type;
		this.isGif = isGif;
		this.videoMaxSecond = videoMaxSecond;
		this.videoMinSecond = videoMinSecond;
	}

	/** Loads on the calling thread. The first folder holds all media, newest first; one folder per directory follows. */
	public void loadAllMedia(LocalMediaLoadListener listener) {
		List<LocalMedia> all = new ArrayList<>();
		String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
				MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION};
		try (Cursor c = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), columns, null, null, null)) {
			while (c != null && c.moveToNext()) {
				add(all, c.getString(0), c.getString(1), c.getInt(2), c.getInt(3), c.getLong(4));
			}
		} catch (RuntimeException e) {
			all.clear(); // no media provider: the files are listed below
		}
		// The library lists media from MediaStore alone; this stub instead walks external storage
		// when the query gives nothing, going six directory levels deep (depth 0 to 5) and
		// skipping folders whose names start with a dot.
		if (all.isEmpty()) scan(Environment.getExternalStorageDirectory(), all, 0);
		Collections.sort(all, (a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
		List<LocalMediaFolder> folders = new ArrayList<>();
		if (!all.isEmpty()) {
			// The folders made here get no name, cover path or media count, which the library's
			// loader sets on each folder it returns.
			LocalMediaFolder allFolder = new LocalMediaFolder();
			allFolder.getImages().addAll(all);
			folders.add(allFolder);
			Map<String, LocalMediaFolder> byDir = new LinkedHashMap<>();
			for (LocalMedia m : all) {
				String dir = new File(m.getPath()).getParent();
				if (!byDir.containsKey(dir)) byDir.put(dir, new LocalMediaFolder());
				byDir.get(dir).getImages().add(m);
			}
			folders.addAll(byDir.values());
		}
		listener.loadComplete(folders);
	}

	private void scan(File dir, List<LocalMedia> list, int depth) {
		File[] files = dir == null || depth > 5 ? null : dir.listFiles();
		if (files == null) return;
		for (File f : files) {
			if (f.isDirectory()) {
				if (!f.getName().startsWith(".")) scan(f, list, depth + 1);
				continue;
			}
			String mime = URLConnection.guessContentTypeFromName(f.getName().toLowerCase());
			int width = 0, height = 0;
			long duration = 0;
			if (mime != null && mime.startsWith("image/")) {
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				try (InputStream in = new FileInputStream(f)) {
					BitmapFactory.decodeStream(in, null, o);
				} catch (IOException ignored) {
					// unreadable file: listed without size
				}
				width = o.outWidth;
				height = o.outHeight;
			} else if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
				MediaMetadataRetriever r = new MediaMetadataRetriever();
				try {
					r.setDataSource(f.getPath());
					width = number(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
					height = number(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
					duration = number(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
				} catch (RuntimeException e) {
					// unreadable file: listed without size and duration
				} finally {
					try {
						r.release();
					} catch (Exception ignored) {
					}
				}
			}
			add(list, f.getPath(), mime, width, height, duration);
		}
	}

	private static int number(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void add(List<LocalMedia> list, String path, String mime, int width, int height, long duration) {
		if (path == null || mime == null || !new File(path).isFile()) return;
		int kind = PictureMimeType.isPictureType(mime);
		if (type == 0 ? kind != 1 && kind != 2 : kind != type) return;
		if (!isGif && PictureMimeType.isGif(mime)) return;
		if (kind == 2 && (videoMaxSecond > 0 && duration > videoMaxSecond * 1000 || videoMinSecond > 0 && duration < videoMinSecond * 1000)) return;
		LocalMedia m = new LocalMedia(path, mime);
		m.setWidth(Math.max(width, 0));
		m.setHeight(Math.max(height, 0));
		m.setDuration(duration);
		list.add(m);
	}
}
