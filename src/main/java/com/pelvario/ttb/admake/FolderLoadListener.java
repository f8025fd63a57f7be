/*
 * Takes the folders from the local media scan and gives the first folder's images to
 * ViewPagerFileTypeFragment. The fragment's adapter receives the list, and the empty label shows
 * only when the list is empty. Message 1 is then posted to the fragment's handler, and
 * FragmentHandler turns it into onMediaLoaded.
 */
package com.pelvario.ttb.admake;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描图片路径
 */
class FolderLoadListener implements LocalMediaLoader.LocalMediaLoadListener {
    final ViewPagerFileTypeFragment fragment;

    FolderLoadListener(ViewPagerFileTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadComplete(List<LocalMediaFolder> folders) {
        if (folders.size() > 0) {
            LocalMediaFolder folder = folders.get(0);
            folder.setChecked(true);
            List<LocalMedia> localImg = folder.getImages();
            // The scanned list replaces the fragment's list only if it is at least as long, so a
            // longer existing list is kept.
            if (localImg.size()>=fragment.media.size()) {
                fragment.media = localImg;
            }
        }

        if (fragment.mediaAdapter != null) {
            if (fragment.media == null) fragment.media = new ArrayList<>();
            fragment.mediaAdapter.setMediaList(fragment.media);

            fragment.emptyText.setVisibility(fragment.media.size() > 0
                    ? View.INVISIBLE : View.VISIBLE);
        }
        // Posted even when the adapter is null, so onMediaLoaded runs after every scan.
        fragment.handler.sendEmptyMessage(1);
    }
}
