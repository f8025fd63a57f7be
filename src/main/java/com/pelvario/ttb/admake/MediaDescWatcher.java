/*
 * After each edit, copies the text of a media description field into two places. The first is the
 * LocalMedia in the application's selected-media list at the activity's current position. The
 * second is the media of the entity this watcher was built for. The before and during callbacks
 * are left empty.
 */
package com.pelvario.ttb.admake;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvario.baselibrary.activity.ViewPhotoVideoMultiEntity;
import com.pelvario.ttb.MainApplication;
import com.luck.picture.lib.entity.LocalMedia;

class MediaDescWatcher implements TextWatcher {
    final AdMakeViewPagerPhotoAndVideoViewActivity.PhotoVideoAdapter adapterItem;
    final ViewPhotoVideoMultiEntity entity;

    MediaDescWatcher(AdMakeViewPagerPhotoAndVideoViewActivity.PhotoVideoAdapter adapterItem, ViewPhotoVideoMultiEntity entity) {
        this.adapterItem = adapterItem;
        this.entity = entity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Empty text is skipped, so clearing the field leaves the last non-empty description
        // stored in both places.
        if (!TextUtils.isEmpty(s)) {
            ((LocalMedia) MainApplication.getInstance().getSelectedMedia().get(adapterItem.activity.currentPosition)).setDesc(s.toString());
            entity.getMedia().setDesc(s.toString());
        }

    }
}
