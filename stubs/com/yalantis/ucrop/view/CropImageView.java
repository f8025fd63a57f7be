// Stand-in for uCrop's CropImageView (com.yalantis.ucrop.view): keeps the image over a crop frame of the target aspect ratio and saves the framed part.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {
	private static final float MAX_SCALE_MULTIPLIER = 10f;
	private final RectF cropRect = new RectF();
	private final Paint dimPaint = new Paint();
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float targetAspectRatio;
	private float minScale = 1f;
	private float maxScale = MAX_SCALE_MULTIPLIER;

	public CropImageView(Context context) {
		this(context, null);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dimPaint.setColor(0x8C000000);
		framePaint.setColor(0xFFFFFFFF);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	/** Width / height of the crop frame; 0 means the image's own ratio. */
	public float getTargetAspectRatio() {
		return targetAspectRatio;
	}

	public void setTargetAspectRatio(float ratio) {
		targetAspectRatio = ratio;
		layoutCropRect();
		invalidate();
	}

	public float getMinScale() {
		return minScale;
	}

	public float getMaxScale() {
		return maxScale;
	}

	public void zoomInImage(float scale) {
		// A value above maxScale is cut down to it here, as zoomOutImage raises one below
		// minScale; uCrop's CropImageView ignores a value outside the scale range.
		zoomTo(Math.min(scale, maxScale));
	}

	public void zoomOutImage(float scale) {
		zoomTo(Math.max(scale, minScale));
	}

	private void zoomTo(float scale) {
		if (bitmap != null && scale > 0) postScale(scale / getCurrentScale(), cropRect.centerX(), cropRect.centerY());
	}

	/** Turns the image about the centre of the crop frame. */
	public void postRotate(float deltaAngle) {
		postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
	}

	/** Changes here are applied at once, so there is no running animation to stop. */
	public void cancelAllAnimations() {
	}

	/** Scales and moves the image until it covers the whole crop frame. */
	public void setImageToWrapCropBounds() {
		if (bitmap == null || cropRect.isEmpty()) return;
		double angle = Math.toRadians(getCurrentAngle());
		float cos = (float) Math.abs(Math.cos(angle)), sin = (float) Math.abs(Math.sin(angle));
		float needW = cropRect.width() * cos + cropRect.height() * sin;
		float needH = cropRect.width() * sin + cropRect.height() * cos;
		float needScale = Math.max(needW / bitmap.getWidth(), needH / bitmap.getHeight());
		if (getCurrentScale() < needScale) postScale(needScale / getCurrentScale(), cropRect.centerX(), cropRect.centerY());
		// keep the frame's bounds, taken into image space, inside the image
		float scale = getCurrentScale(), halfW = needW / scale / 2, halfH = needH / scale / 2;
		float[] centre = {cropRect.centerX(), cropRect.centerY()};
		Matrix inverse = new Matrix();
		currentMatrix.invert(inverse);
		inverse.mapPoints(centre);
		centre[0] = Math.max(halfW, Math.min(bitmap.getWidth() - halfW, centre[0]));
		centre[1] = Math.max(halfH, Math.min(bitmap.getHeight() - halfH, centre[1]));
		currentMatrix.mapPoints(centre);
		postTranslate(cropRect.centerX() - centre[0], cropRect.centerY() - centre[1]);
	}

	/** Saves the part of the image inside the crop frame to the output Uri (offsets and size in loaded-image pixels). */
	public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
		// Cropping and writing run on the calling thread and the callback fires before this
		// returns; uCrop crops in a background task and calls back later.
		try {
			if (bitmap == null || outputUri == null || cropRect.isEmpty()) throw new IllegalStateException("No image to crop");
			float scale = getCurrentScale();
			int width = Math.max(1, Math.round(cropRect.width() / scale));
			int height = Math.max(1, Math.round(cropRect.height() / scale));
			Matrix toOutput = new Matrix(currentMatrix);
			toOutput.postTranslate(-cropRect.left, -cropRect.top);
			toOutput.postScale(1 / scale, 1 / scale);
			Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			new Canvas(out).drawBitmap(bitmap, toOutput, new Paint(Paint.FILTER_BITMAP_FLAG));
			float[] corner = {cropRect.left, cropRect.top};
			Matrix inverse = new Matrix();
			currentMatrix.invert(inverse);
			inverse.mapPoints(corner);
			String scheme = outputUri.getScheme();
			boolean file = scheme == null || "file".equals(scheme);
			if (file) new File(outputUri.getPath()).getParentFile().mkdirs();
			try (OutputStream os = file ? new FileOutputStream(outputUri.getPath()) : getContext().getContentResolver().openOutputStream(outputUri)) {
				if (os == null || !out.compress(format, quality, os)) throw new IOException("Can't write " + outputUri);
			}
			callback.onBitmapCropped(outputUri, Math.round(corner[0]), Math.round(corner[1]), width, height);
		} catch (Exception e) {
			callback.onCropFailure(e);
		}
	}

	@Override
	protected void onImageLaidOut() {
		super.onImageLaidOut();
		layoutCropRect();
		if (bitmap == null || cropRect.isEmpty()) return;
		float scale = minScale;
		currentMatrix.setScale(scale, scale);
		currentMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2, cropRect.centerY() - bitmap.getHeight() * scale / 2);
		setImageMatrix(currentMatrix);
	}

	private void layoutCropRect() {
		float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
		if (bitmap == null || w <= 0 || h <= 0) {
			cropRect.setEmpty();
			return;
		}
		float ratio = targetAspectRatio > 0 ? targetAspectRatio : (float) bitmap.getWidth() / bitmap.getHeight();
		float cw = w / h > ratio ? h * ratio : w, ch = cw / ratio;
		float left = getPaddingLeft() + (w - cw) / 2, top = getPaddingTop() + (h - ch) / 2;
		cropRect.set(left, top, left + cw, top + ch);
		minScale = Math.max(cw / bitmap.getWidth(), ch / bitmap.getHeight());
		maxScale = minScale * MAX_SCALE_MULTIPLIER;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (cropRect.isEmpty()) return;
		// The dim surround and white frame are painted by this view; in uCrop a separate
		// OverlayView draws them.
		canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
		canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
		canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
		canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
		canvas.drawRect(cropRect, framePaint);
	}
}
