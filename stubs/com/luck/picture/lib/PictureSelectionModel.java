// Stand-in for PictureSelector 2.2 PictureSelectionModel (com.luck.picture.lib): the option chain of one picker launch.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;

public class PictureSelectionModel {
	private final PictureSelector selector;
	private final PictureSelectionConfig config;

	PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
		this.selector = selector;
		config = PictureSelectionConfig.getCleanInstance();
		config.mimeType = mimeType;
		config.camera = camera;
	}

	public PictureSelectionModel maxSelectNum(int n) { config.maxSelectNum = n; return this; }
	public PictureSelectionModel minSelectNum(int n) { config.minSelectNum = n; return this; }
	public PictureSelectionModel imageSpanCount(int n) { config.imageSpanCount = n; return this; }
	/** PictureConfig.SINGLE returns at the first pick, MULTIPLE lets the user pick up to maxSelectNum. */
	public PictureSelectionModel selectionMode(int mode) { config.selectionMode = mode; return this; }
	/**
	 * previewImage, previewVideo, isCamera, isZoomAnim, openClickSound and synOrAsy only set
	 * fields that this stub's picker screen never reads. In the library they turn on the preview
	 * screens, the camera cell in the grid, the zoom animation, the click sound and synchronous
	 * compression.
	 */
	public PictureSelectionModel previewImage(boolean b) { config.enablePreview = b; return this; }
	public PictureSelectionModel previewVideo(boolean b) { config.enPreviewVideo = b; return this; }
	public PictureSelectionModel isCamera(boolean b) { config.isCamera = b; return this; }
	public PictureSelectionModel isZoomAnim(boolean b) { config.zoomAnim = b; return this; }
	/** Picked images get a centre cut at the aspect ratio (and cropWH size) in cutPath. */
	public PictureSelectionModel enableCrop(boolean b) { config.enableCrop = b; return this; }
	/** Picked images get a JPEG copy in compressPath when larger than minimumCompressSize KB (else the file itself). */
	public PictureSelectionModel compress(boolean b) { config.isCompress = b; return this; }
	public PictureSelectionModel cropCompressQuality(int q) { config.cropCompressQuality = q; return this; }
	public PictureSelectionModel withAspectRatio(int x, int y) { config.aspectRatioX = x; config.aspectRatioY = y; return this; }
	/**
	 * hideBottomControls, freeStyleCropEnabled, scaleEnabled, isDragFrame, circleDimmedLayer,
	 * showCropGrid and rotateEnabled have no effect here because this stub has no crop screen. In
	 * the library they shape the crop screen the user edits in.
	 */
	public PictureSelectionModel hideBottomControls(boolean b) { config.hideBottomControls = b; return this; }
	public PictureSelectionModel isGif(boolean b) { config.isGif = b; return this; }
	public PictureSelectionModel freeStyleCropEnabled(boolean b) { config.freeStyleCropEnabled = b; return this; }
	public PictureSelectionModel scaleEnabled(boolean b) { config.scaleEnabled = b; return this; }
	public PictureSelectionModel isDragFrame(boolean b) { config.isDragFrame = b; return this; }
	public PictureSelectionModel circleDimmedLayer(boolean b) { config.circleDimmedLayer = b; return this; }
	public PictureSelectionModel showCropGrid(boolean b) { config.showCropGrid = b; return this; }
	public PictureSelectionModel openClickSound(boolean b) { config.openClickSound = b; return this; }
	public PictureSelectionModel synOrAsy(boolean b) { config.synOrAsy = b; return this; }
	public PictureSelectionModel minimumCompressSize(int kb) { config.minimumCompressSize = kb; return this; }
	public PictureSelectionModel cropWH(int width, int height) { config.cropWidth = width; config.cropHeight = height; return this; }
	public PictureSelectionModel rotateEnabled(boolean b) { config.rotateEnabled = b; return this; }

	public void forResult(int requestCode) {
		selector.activity.startActivityForResult(new Intent(selector.activity, PictureSelectorActivity.class), requestCode);
	}
}
