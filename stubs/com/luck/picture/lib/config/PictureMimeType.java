// Stand-in for PictureSelector 2.2 PictureMimeType (com.luck.picture.lib.config): picker types and checks on a media's MIME type or path.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

public final class PictureMimeType {
	public static int ofAll() {
		return 0;
	}

	public static int ofImage() {
		return 1;
	}

	public static int ofAudio() {
		return 3;
	}

	/** 1 image, 2 video, 3 audio (0 when unknown). */
	public static int isPictureType(String pictureType) {
		if (pictureType == null) return 0;
		return pictureType.startsWith("video") ? 2 : pictureType.startsWith("audio") ? 3 : pictureType.startsWith("image") ? 1 : 0;
	}

	public static boolean isVideo(String pictureType) {
		return isPictureType(pictureType) == 2;
	}

	public static boolean isGif(String pictureType) {
		return "image/gif".equalsIgnoreCase(pictureType);
	}

	public static boolean isHttp(String path) {
		return path != null && (path.startsWith("http://") || path.startsWith("https://"));
	}

	/** A picture more than three times as tall as it is wide. */
	public static boolean isLongImg(LocalMedia media) {
		return media != null && media.getWidth() > 0 && media.getHeight() > 3 * media.getWidth();
	}

	/** The path's image extension with its dot, ".png" when it has none of the known ones. */
	public static String getLastImgType(String path) {
		int dot = path == null ? -1 : path.lastIndexOf('.');
		String ext = dot < 0 ? "" : path.substring(dot).toLowerCase();
		return ext.matches("\\.(png|jpe?g|gif|bmp|webp)") ? ext : ".png";
	}
}
