// Stand-in for PictureSelector 2.2's picker screen (com.luck.picture.lib): a grid of the device's media, or a capture by the camera app, returning the chosen LocalMedia list cut and compressed as configured.
package com.luck.picture.lib;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.observable.ImagesObservable;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends PictureBaseActivity {
	private static final int REQUEST_CAPTURE = 909;
	private static final int COMPRESS_QUALITY = 80;
	private final List<LocalMedia> media = new ArrayList<>();
	private final ArrayList<LocalMedia> chosen = new ArrayList<>();
	private final BaseAdapter cells = new Cells();
	private int fileCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (config.camera) {
			// No output file is passed to the camera app, so it may return only its small
			// thumbnail, which is then saved as the photo. The library instead has the camera
			// write the full-size picture to a file it supplies.
			Intent capture = new Intent(config.mimeType == 2 ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
			if (capture.resolveActivity(getPackageManager()) == null) finish(); // no camera app: RESULT_CANCELED
			else startActivityForResult(capture, REQUEST_CAPTURE);
			return;
		}
		// The grid shows only the first folder the loader returns. It has no folder switcher, no
		// preview screen and no camera cell, all of which the library's picker screen offers.
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		GridView grid = new GridView(this);
		grid.setNumColumns(Math.max(config.imageSpanCount, 1));
		grid.setAdapter(cells);
		grid.setOnItemClickListener((parent, view, position, id) -> toggle(media.get(position)));
		root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		Button done = new Button(this);
		done.setText(android.R.string.ok);
		done.setOnClickListener(v -> done());
		root.addView(done, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(root);
		new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
			if (!granted) {
				finish();
				return;
			}
			new LocalMediaLoader(this, config.mimeType, config.isGif, config.videoMaxSecond, config.videoMinSecond).loadAllMedia(folders -> {
				media.clear();
				if (!folders.isEmpty()) media.addAll(folders.get(0).getImages());
				ImagesObservable.getInstance().saveLocalMedia(media);
				cells.notifyDataSetChanged();
			});
		});
	}

	private void toggle(LocalMedia m) {
		if (config.selectionMode == PictureConfig.SINGLE) {
			chosen.clear();
			chosen.add(m);
			finishWith(chosen);
		} else if (!chosen.remove(m)) {
			if (chosen.size() >= config.maxSelectNum) {
				Toast.makeText(this, "最多选择" + config.maxSelectNum + "项", Toast.LENGTH_SHORT).show();
				return;
			}
			chosen.add(m);
		}
		cells.notifyDataSetChanged();
	}

	private void done() {
		if (chosen.size() < config.minSelectNum) {
			Toast.makeText(this, "至少选择" + config.minSelectNum + "项", Toast.LENGTH_SHORT).show();
			return;
		}
		finishWith(chosen);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CAPTURE) return;
		Bitmap thumb = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
		Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
		String path = thumb != null ? save(thumb, 100) : uri == null ? null : "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
		if (path == null) {
			finish();
			return;
		}
		LocalMedia m = new LocalMedia(path, config.mimeType == 2 ? "video/mp4" : "image/jpeg");
		if (thumb != null) {
			m.setWidth(thumb.getWidth());
			m.setHeight(thumb.getHeight());
		}
		chosen.clear();
		chosen.add(m);
		finishWith(chosen);
	}

	private void finishWith(ArrayList<LocalMedia> list) {
		for (LocalMedia m : list) {
			if (PictureMimeType.isPictureType(m.getPictureType()) != 1 || PictureMimeType.isGif(m.getPictureType())) continue;
			// Cropping runs without asking the user, as an automatic centre cut. The library opens
			// its crop screen for each image before returning the result.
			if (config.enableCrop) m.setCutPath(cut(m.getPath()));
			if (config.isCompress) {
				String from = m.getCutPath() != null ? m.getCutPath() : m.getPath();
				boolean small = new File(from).length() <= config.minimumCompressSize * 1024L;
				m.setCompressPath(small ? from : save(decode(from, 0), COMPRESS_QUALITY));
			}
		}
		setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
		finish();
	}

	/** A centre cut of the image at the aspect ratio, scaled to cropWH when set; null when the file can't be read. */
	private String cut(String path) {
		Bitmap src = decode(path, Math.max(config.cropWidth, config.cropHeight));
		if (src == null) return null;
		int w = src.getWidth(), h = src.getHeight();
		if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
			if (w * config.aspectRatioY > h * config.aspectRatioX) w = h * config.aspectRatioX / config.aspectRatioY;
			else h = w * config.aspectRatioY / config.aspectRatioX;
		}
		int outW = config.cropWidth > 0 ? config.cropWidth : w, outH = config.cropHeight > 0 ? config.cropHeight : h;
		Bitmap out = Bitmap.createBitmap(Math.max(outW, 1), Math.max(outH, 1), Bitmap.Config.ARGB_8888);
		int left = (src.getWidth() - w) / 2, top = (src.getHeight() - h) / 2;
		new Canvas(out).drawBitmap(src, new Rect(left, top, left + w, top + h), new Rect(0, 0, out.getWidth(), out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
		return save(out, config.cropCompressQuality);
	}

	/** The image, sampled down while both sides stay at least minSide (2048 when 0). */
	private static Bitmap decode(String path, int minSide) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		read(path, o);
		int limit = minSide > 0 ? minSide : 2048;
		o.inSampleSize = 1;
		while (o.outWidth / (o.inSampleSize * 2) >= limit && o.outHeight / (o.inSampleSize * 2) >= limit) o.inSampleSize *= 2;
		o.inJustDecodeBounds = false;
		return read(path, o);
	}

	private static Bitmap read(String path, BitmapFactory.Options o) {
		try (InputStream in = new FileInputStream(path)) {
			return BitmapFactory.decodeStream(in, null, o);
		} catch (Exception e) {
			return null;
		}
	}

	/** Writes bitmap as a JPEG into the disk cache folder; null on failure. */
	private String save(Bitmap bitmap, int quality) {
		if (bitmap == null) return null;
		File file = new File(PictureFileUtils.getDiskCacheDir(this), System.currentTimeMillis() + "_" + fileCount++ + ".jpg");
		try (OutputStream out = new FileOutputStream(file)) {
			return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? file.getPath() : null;
		} catch (Exception e) {
			return null;
		}
	}

	private class Cells extends BaseAdapter {
		@Override
		public int getCount() {
			return media.size();
		}

		@Override
		public Object getItem(int position) {
			return media.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(PictureSelectorActivity.this);
			int side = getResources().getDisplayMetrics().widthPixels / Math.max(config.imageSpanCount, 1);
			cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
			cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LocalMedia m = media.get(position);
			if (chosen.contains(m)) cell.setColorFilter(0x88000000);
			else cell.clearColorFilter();
			Glide.with(PictureSelectorActivity.this).load(m.getPath()).into(cell);
			return cell;
		}
	}
}
