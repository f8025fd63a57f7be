/*
 * Completion callback for resumable uploads; it reports on fixed EventBus tags rather than the
 * manager's upload tag. Success posts the request's object key on 'upload_file_success'. Failure
 * refreshes credentials on a 403 and posts the Integer 0 on 'upload_file_failure', where the put
 * callbacks post an empty string instead.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.pelvario.utillibrary.utils.LogUtils;

import org.simple.eventbus.EventBus;

class ResumableUploadCallback implements OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

    final UploadManager owner;

    ResumableUploadCallback(UploadManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
        onResumableFailure(request, clientException, serviceException);
    }

    @Override
    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
        onResumableSuccess(request, result);
    }

    public void onResumableSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
        // request.getObjectKey() is the full key taken from the UploadFileBean, the same key under
        // which the manager stored this task in uploadTasks.
        EventBus.getDefault().post(request.getObjectKey(), "upload_file_success");
        LogUtils.log("================resumableUpload onSuccess=================" + request.getObjectKey());
    }

    public void onResumableFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
        LogUtils.log("================resumableUpload onFailure=================");

        // 403 时重新获取 Token
        if (serviceException != null && serviceException.getStatusCode() == 403) {
            // The failed task stays in the manager's uploadTasks map; continuing the upload needs
            // a new resumableUpload call.
            owner.initOssClient(owner.getUploadTag());
        }

        EventBus.getDefault().post(0, "upload_file_failure");
    }
}
