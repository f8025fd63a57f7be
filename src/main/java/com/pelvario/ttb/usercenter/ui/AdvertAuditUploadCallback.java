/*
 * Handles a reply for the audit fragment. A successful reply posts the upload file id under the
 * upload_file_cancel tag, when an id is present, then reloads the fragment's list. Failures change
 * nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.TextUtils;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

import org.simple.eventbus.EventBus;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertAuditStatusFragment

class AdvertAuditUploadCallback extends ResponseCallback<BaseResponse> {
    final AdvertAuditStatusFragment fragment;
    final String uploadFileId;

    AdvertAuditUploadCallback(AdvertAuditStatusFragment fragment, String uploadFileId) {
        this.fragment = fragment;
        this.uploadFileId = uploadFileId;
    }

    @Override
    public void onDataSuccess(BaseResponse baseresponse) {
        if (baseresponse.isSuccess()) {
            // A null or empty id skips the event, but the list is still reloaded.
            if (!TextUtils.isEmpty(uploadFileId)) {
                EventBus.getDefault().post(uploadFileId, "upload_file_cancel");
            }
            // The reload happens only after isSuccess is true; a delivered reply that is not a
            // success leaves the list untouched.
            fragment.requestList();
        }
    }

    @Override
    public void onFailure(String code, String msg) {
    }
}
