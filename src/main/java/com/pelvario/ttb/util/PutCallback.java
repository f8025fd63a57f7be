/*
 * Completion callback for single-request uploads to the manager's own bucket; it behaves the same
 * as the custom-bucket callback. On success it logs and posts the generated objectKey with the
 * manager's current upload tag as the EventBus tag. That means the event goes to whatever tag was
 * last set on the manager, not to a fixed one. On failure it refreshes credentials on a 403 and
 * posts an empty string on 'upload_file_failure'.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvario.utillibrary.utils.LogUtils;

import org.simple.eventbus.EventBus;

class PutCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final UploadManager owner;

    final String objectKey;

    PutCallback(UploadManager owner, String objectKey) {
        this.owner = owner;
        this.objectKey = objectKey;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        onPutFailure(request, clientException, serviceException);
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        onPutSuccess(request, result);
    }

    public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
        LogUtils.log("================onSuccess=================" + "objectKey=" + objectKey);
        // The tag is read at completion time. A setUploadTag or initOssClient call with another
        // tag in between changes where this event is delivered.
        EventBus.getDefault().post(objectKey, owner.getUploadTag());
    }


    public void onPutFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

        // 403 时重新获取 Token
        if (serviceException != null && serviceException.getStatusCode() == 403) {
            // Refetches STS credentials and rebuilds the client under the same tag; this request
            // is not resubmitted.
            owner.initOssClient(owner.getUploadTag());
        }

        EventBus.getDefault().post("", "upload_file_failure");
    }
}
