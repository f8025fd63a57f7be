/*
 * Receives LocalMediaLoader's folder list and marks the first folder checked. It takes that
 * folder's images as the fragment's selectedMedia, pushes them into mediaAdapter and toggles the
 * empty view. It then signals the fragment's handler that loading has finished.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;

import java.util.ArrayList;
import java.util.List;

class FolderLoadListener implements LocalMediaLoader.LocalMediaLoadListener {
    final ViewPagerFileTypeFragment fragment;

    FolderLoadListener(ViewPagerFileTypeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void loadComplete(List<LocalMediaFolder> folders) {
        // Only the first folder is used. It replaces selectedMedia only if it holds at least as
        // many items: 30 images replace 12 held, but 5 do not.
        if (folders.size() > 0) {
            LocalMediaFolder folder = folders.get(0);
            folder.setChecked(true);
            List<LocalMedia> localImg = folder.getImages();
            if (localImg.size() >= fragment.selectedMedia.size()) {
                fragment.selectedMedia = localImg;
            }
        }
        if (fragment.mediaAdapter != null) {
            // Guarantees setMedia and the size check below never receive null.
            if (fragment.selectedMedia == null) {
                fragment.selectedMedia = new ArrayList<>();
            }
            fragment.mediaAdapter.setMedia(fragment.selectedMedia);         //设置显示的媒体资源
            // The empty view shows only when there is nothing to list; INVISIBLE keeps its layout
            // space when hidden.
            fragment.emptyView.setVisibility(fragment.selectedMedia.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        }
        // Message 1 is sent even with no folders or no adapter, so onLoadFinish always runs.
        fragment.handler.sendEmptyMessage(1);
    }
}
