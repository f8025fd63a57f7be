// Stand-in for PictureSelector 2.2 PictureAlbumDirectoryAdapter (com.luck.picture.lib.adapter): only its folder click listener, which the app implements.
package com.luck.picture.lib.adapter;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureAlbumDirectoryAdapter {
	public interface OnItemClickListener {
		void onItemClick(String folderName, List<LocalMedia> images);
	}
}
