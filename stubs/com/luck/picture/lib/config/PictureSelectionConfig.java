// Stand-in for PictureSelector 2.2 PictureSelectionConfig (com.luck.picture.lib.config): the shared options of the current picker.
package com.luck.picture.lib.config;

public final class PictureSelectionConfig {
	private static PictureSelectionConfig instance = new PictureSelectionConfig();

	public int mimeType;
	public boolean camera;
	public int maxSelectNum = 9;
	public int minSelectNum;
	public int imageSpanCount = 4;
	public int selectionMode = PictureConfig.MULTIPLE;
	public boolean enablePreview;
	public boolean enPreviewVideo;
	public boolean isCamera;
	public boolean zoomAnim;
	public boolean enableCrop;
	public boolean isCompress;
	public int cropCompressQuality = 90;
	public int aspectRatioX;
	public int aspectRatioY;
	public boolean hideBottomControls;
	public boolean isGif;
	public boolean freeStyleCropEnabled;
	public boolean scaleEnabled;
	public boolean isDragFrame;
	public boolean circleDimmedLayer;
	public boolean showCropGrid;
	public boolean openClickSound;
	public boolean synOrAsy;
	public int minimumCompressSize = 100;
	public int cropWidth;
	public int cropHeight;
	public boolean rotateEnabled;
	/**
	 * The stub's model has no setters for videoMaxSecond and videoMinSecond, so both stay 0. The
	 * library's model sets them through its videoMaxSecond and videoMinSecond options.
	 */
	public int videoMaxSecond;
	public int videoMinSecond;

	public static PictureSelectionConfig getInstance() {
		return instance;
	}

	/** Starts a new picker with every option at its default. */
	public static PictureSelectionConfig getCleanInstance() {
		instance = new PictureSelectionConfig();
		return instance;
	}
}
