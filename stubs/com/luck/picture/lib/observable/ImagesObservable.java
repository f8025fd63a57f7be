// Stand-in for PictureSelector 2.2 ImagesObservable (com.luck.picture.lib.observable): holds the media list the picker loaded last.
package com.luck.picture.lib.observable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImagesObservable {
	private static final ImagesObservable INSTANCE = new ImagesObservable();
	private final List<LocalMedia> media = new ArrayList<>();

	public static ImagesObservable getInstance() {
		return INSTANCE;
	}

	public void saveLocalMedia(List<LocalMedia> list) {
		media.clear();
		media.addAll(list);
	}

	public void clearLocalMedia() {
		media.clear();
	}
}
