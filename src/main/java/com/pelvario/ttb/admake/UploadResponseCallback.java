/*
 * On a successful response, refreshes the upload activity's visibility state and redraws its media
 * list; failures are ignored and leave the screen unchanged.
 */
package com.pelvario.ttb.admake;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class UploadResponseCallback extends ResponseCallback<BaseResponse> {
    final AdResourceUploadActivity activity;

    UploadResponseCallback(AdResourceUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse respData) {
        activity.updateUploadVisibility();
        activity.mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String code, String message) {

    }
}
