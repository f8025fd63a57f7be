// Stand-in for PictureSelector 2.2 PhotoPopupWindow (com.luck.picture.lib.widget): only its item click listener, which the app implements.
package com.luck.picture.lib.widget;

public class PhotoPopupWindow {
	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
