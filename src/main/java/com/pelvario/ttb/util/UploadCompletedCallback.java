/*
 * Completion callback for an OSS put request that logs the outcome and passes it on to an optional
 * OssUploadListener. The SDK's untyped onSuccess and onFailure cast the request and result to the
 * put types and delegate to reportSuccess and reportFailure. With a null listener, the outcome is
 * only logged.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvario.utillibrary.utils.LogUtils;

final class UploadCompletedCallback implements OSSCompletedCallback {
    final OssUploader.OssUploadListener listener;

    UploadCompletedCallback(OssUploader.OssUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(OSSRequest request , ClientException clientException , ServiceException serviceException) {
        reportFailure((PutObjectRequest) request,clientException,serviceException);
    }

    @Override
    public void onSuccess(OSSRequest request , OSSResult result) {
        reportSuccess((PutObjectRequest) request,(PutObjectResult) result);
    }

    public void reportSuccess(PutObjectRequest request , PutObjectResult result) {
        // Neither the request nor the result is read on success; only the log line and the
        // listener call happen.
        LogUtils.log((Object) "UploadSuccess");
        if (listener != null) {
            listener.onSuccess("");
        }
    }

    public void reportFailure(PutObjectRequest request , ClientException clientException , ServiceException serviceException) {
        // One of the two exceptions may be null, depending on whether the client side or the
        // service side failed; string concatenation prints null for the missing one.
        LogUtils.logWithTag("excpetion" , clientException + " serviceException" + serviceException);
        if (listener != null) {
            listener.onFailure();
        }
    }
}
