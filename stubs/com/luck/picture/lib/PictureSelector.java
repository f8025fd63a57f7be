// Stand-in for PictureSelector 2.2 (com.luck.picture.lib.PictureSelector): opens the picker for an activity and reads its result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
	final Activity activity;

	private PictureSelector(Activity activity) {
		this.activity = activity;
	}

	public static PictureSelector create(Activity activity) {
		return new PictureSelector(activity);
	}

	/** Picks from the device's media; mimeType from PictureMimeType (0 all, 1 image, 2 video, 3 audio). */
	public PictureSelectionModel openGallery(int mimeType) {
		return new PictureSelectionModel(this, mimeType, false);
	}

	/** Takes a new picture (or video for mimeType 2) with the device's camera app. */
	public PictureSelectionModel openCamera(int mimeType) {
		return new PictureSelectionModel(this, mimeType, true);
	}

	/** The picked media of a picker result, empty when there is none. */
	public static List<LocalMedia> obtainMultipleResult(Intent data) {
		List<LocalMedia> list = data == null ? null : data.<LocalMedia>getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
		return list != null ? list : new ArrayList<>();
	}
}
