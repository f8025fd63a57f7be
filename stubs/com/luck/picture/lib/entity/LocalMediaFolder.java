// Stand-in for PictureSelector 2.2 LocalMediaFolder (com.luck.picture.lib.entity): one folder's local media.
package com.luck.picture.lib.entity;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder {
	private final List<LocalMedia> images = new ArrayList<>();
	private boolean checked;

	public List<LocalMedia> getImages() {
		return images;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
