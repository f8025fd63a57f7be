/*
 * Copies text typed into a page's description field onto the media at the activity's
 * currentPosition in the global selected list. It also copies the text onto that page's own
 * entity. Only afterTextChanged does any work.
 */
package com.pelvario.ttb.adupload;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvario.baselibrary.activity.ViewPhotoVideoMultiEntity;
import com.pelvario.ttb.MainApplication;
import com.luck.picture.lib.entity.LocalMedia;

class DescriptionTextWatcher implements TextWatcher {
    final ViewPhotoVideoMultiEntity entity;
    final AdMakeViewPagerPhotoAndVideoViewActivity.ViewPhotoVideoAdapter adapter;

    DescriptionTextWatcher(AdMakeViewPagerPhotoAndVideoViewActivity.ViewPhotoVideoAdapter adapter, ViewPhotoVideoMultiEntity entity) {
        this.adapter = adapter;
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
        // Empty text is ignored, so clearing the field leaves the previous description on both
        // objects.
        if (!TextUtils.isEmpty(s)) {
            ((LocalMedia) MainApplication.initSdkConfig().getSelectedMedia()
                    .get(adapter.activity.currentPosition))
                    .setDesc(s.toString());
            // Keeps the page's entity in step with the global list entry.
            entity.getMedia().setDesc(s.toString());
        }
    }
}
