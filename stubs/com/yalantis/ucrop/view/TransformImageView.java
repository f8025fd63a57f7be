// Stand-in for uCrop's TransformImageView (com.yalantis.ucrop.view): an ImageView that loads a local image and moves, scales and rotates it by a matrix.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {
	private static final int MAX_BITMAP_SIZE = 2048;
	protected final Matrix currentMatrix = new Matrix();
	protected Bitmap bitmap;
	protected Uri outputUri;
	private final float[] values = new float[9];
	private TransformImageListener listener;

	public interface TransformImageListener {
		void onLoadComplete();

		void onLoadFailure(Exception e);

		void onRotate(float currentAngle);

		void onScale(float currentScale);
	}

	public TransformImageView(Context context) {
		this(context, null);
	}

	public TransformImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public void setTransformImageListener(TransformImageListener listener) {
		this.listener = listener;
	}

	/** Loads the image of inputUri (a file or content Uri, sampled to at most 2048 px a side); the crop is saved to outputUri. */
	public void setImageUri(Uri inputUri, Uri outputUri) {
		this.outputUri = outputUri;
		// Decoding runs on the calling thread with no EXIF rotation, so the listener hears before
		// this returns; uCrop decodes in a background task and applies the EXIF orientation.
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			try (InputStream in = open(inputUri)) {
				BitmapFactory.decodeStream(in, null, o);
			}
			o.inSampleSize = 1;
			while (o.outWidth / o.inSampleSize > MAX_BITMAP_SIZE || o.outHeight / o.inSampleSize > MAX_BITMAP_SIZE) o.inSampleSize *= 2;
			o.inJustDecodeBounds = false;
			Bitmap decoded;
			try (InputStream in = open(inputUri)) {
				decoded = BitmapFactory.decodeStream(in, null, o);
			}
			if (decoded == null) throw new IOException("Can't decode image " + inputUri);
			bitmap = decoded;
			setImageBitmap(decoded);
			onImageLaidOut();
			if (listener != null) listener.onLoadComplete();
		} catch (Exception e) {
			if (listener != null) listener.onLoadFailure(e);
		}
	}

	private InputStream open(Uri uri) throws IOException {
		String scheme = uri.getScheme();
		if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return new FileInputStream(uri.getPath());
		InputStream in = getContext().getContentResolver().openInputStream(uri);
		if (in == null) throw new IOException("Can't open " + uri);
		return in;
	}

	public float getCurrentScale() {
		currentMatrix.getValues(values);
		return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
	}

	public float getCurrentAngle() {
		currentMatrix.getValues(values);
		return (float) -Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
	}

	public void postTranslate(float dx, float dy) {
		currentMatrix.postTranslate(dx, dy);
		setImageMatrix(currentMatrix);
	}

	public void postScale(float deltaScale, float px, float py) {
		// A zero factor is applied here, collapsing the matrix; uCrop skips it, and likewise a
		// zero angle in postRotate.
		currentMatrix.postScale(deltaScale, deltaScale, px, py);
		setImageMatrix(currentMatrix);
		if (listener != null) listener.onScale(getCurrentScale());
	}

	public void postRotate(float deltaAngle, float px, float py) {
		currentMatrix.postRotate(deltaAngle, px, py);
		setImageMatrix(currentMatrix);
		if (listener != null) listener.onRotate(getCurrentAngle());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		onImageLaidOut();
	}

	/** Called when the image or the view size changes: puts the image at its start position. */
	protected void onImageLaidOut() {
		currentMatrix.reset();
		setImageMatrix(currentMatrix);
	}
}
