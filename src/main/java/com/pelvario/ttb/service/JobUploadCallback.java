/*
 * Handles the server's reply after a finished upload has been reported. On success it drops the
 * head of the queue (index 0), saves the shortened queue under "taskQueue" and clears the
 * uploading flag. On failure it only clears the flag, so the head stays queued and the next pass
 * of the loop starts it again.
 */
package com.pelvario.ttb.service;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.JsonUtils;

class JobUploadCallback extends ResponseCallback<BaseResponse> {
    final UploadFileJobIntentService service;
    JobUploadCallback(UploadFileJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onDataSuccess(BaseResponse data) {
        if (service.uploadQueue.size() > 0) {
            service.uploadQueue.remove(0);
            AppConfigManager.getInstance().put("taskQueue", JsonUtils.toJson(service.uploadQueue));
        }
        service.uploading = false;
    }

    @Override
    public void onFailure(String errorEngMsg, String errorCnMsg) {
        service.uploading = false;
    }
}
