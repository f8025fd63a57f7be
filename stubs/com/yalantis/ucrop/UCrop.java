// Stand-in for uCrop as the app calls it (com.yalantis.ucrop.UCrop, with the fork's startAdMakeIntent and Options setters): builds the Intent of the app's crop screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike uCrop, this stub has no start(Activity) and no static getOutput or getError, so the crop
 * screen is only opened through startAdMakeIntent and its result is read from the returned Intent
 * by the EXTRA_OUTPUT_URI and EXTRA_ERROR keys.
 */
public class UCrop {
	public static final int REQUEST_CROP = 69;
	public static final int RESULT_ERROR = 96;
	public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
	public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
	public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
	public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
	public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
	public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
	public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
	public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
	public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
	public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

	private final Bundle extras = new Bundle();

	private UCrop(Uri source, Uri destination) {
		extras.putParcelable(EXTRA_INPUT_URI, source);
		extras.putParcelable(EXTRA_OUTPUT_URI, destination);
	}

	public static UCrop of(Uri source, Uri destination) {
		return new UCrop(source, destination);
	}

	public UCrop withAspectRatio(float x, float y) {
		extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
		extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
		return this;
	}

	public UCrop withOptions(Options options) {
		extras.putAll(options.getOptionBundle());
		return this;
	}

	/** Starts the app's crop screen, com.yalantis.ucrop.UCropAdmakeActivity, for REQUEST_CROP. */
	public void startAdMakeIntent(Activity activity) {
		Intent intent = new Intent().setClassName(activity, "com.yalantis.ucrop.UCropAdmakeActivity").putExtras(extras);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	public static class Options {
		public static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
		public static final String EXTRA_CIRCLE_DIMMED_LAYER = "com.yalantis.ucrop.CircleDimmedLayer";
		public static final String EXTRA_SHOW_CROP_FRAME = "com.yalantis.ucrop.ShowCropFrame";
		public static final String EXTRA_SHOW_CROP_GRID = "com.yalantis.ucrop.ShowCropGrid";
		public static final String EXTRA_DRAG_FRAME_ENABLED = "com.yalantis.ucrop.DragFrameEnabled";
		public static final String EXTRA_SCALE_ENABLED = "com.yalantis.ucrop.ScaleEnabled";
		public static final String EXTRA_ROTATE_ENABLED = "com.yalantis.ucrop.RotateEnabled";
		public static final String EXTRA_TOOL_BAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
		public static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
		public static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "com.yalantis.ucrop.UcropToolbarWidgetColor";
		public static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls";
		public static final String EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";

		private final Bundle bundle = new Bundle();

		public Bundle getOptionBundle() {
			return bundle;
		}

		public void setCompressionQuality(int quality) { bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality); }
		public void setCircleDimmedLayer(boolean b) { bundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, b); }
		public void setShowCropFrame(boolean b) { bundle.putBoolean(EXTRA_SHOW_CROP_FRAME, b); }
		public void setShowCropGrid(boolean b) { bundle.putBoolean(EXTRA_SHOW_CROP_GRID, b); }
		public void setDragFrameEnabled(boolean b) { bundle.putBoolean(EXTRA_DRAG_FRAME_ENABLED, b); }
		public void setScaleEnabled(boolean b) { bundle.putBoolean(EXTRA_SCALE_ENABLED, b); }
		public void setRotateEnabled(boolean b) { bundle.putBoolean(EXTRA_ROTATE_ENABLED, b); }
		public void setToolbarColor(int color) { bundle.putInt(EXTRA_TOOL_BAR_COLOR, color); }
		public void setStatusBarColor(int color) { bundle.putInt(EXTRA_STATUS_BAR_COLOR, color); }
		public void setToolbarWidgetColor(int color) { bundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color); }
		public void setHideBottomControls(boolean b) { bundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, b); }
		public void setFreeStyleCropEnabled(boolean b) { bundle.putBoolean(EXTRA_FREE_STYLE_CROP, b); }
	}
}
