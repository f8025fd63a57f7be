/*
 * Progress callback for an OSS put that turns byte counts into a whole percentage and passes it to
 * an optional OssUploadListener.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

final class UploadProgressCallback implements OSSProgressCallback {
    final OssUploader.OssUploadListener listener;

    UploadProgressCallback(OssUploader.OssUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        reportProgress((PutObjectRequest) request,currentSize,totalSize);
    }

    public void reportProgress(PutObjectRequest request , long currentSize , long totalSize) {
        com.orhanobut.logger.Logger.t("upload").d((Object) "onProgress  callback");
        // Multiplying before dividing keeps the long precision: 512 of 2048 bytes gives
        // 100*512/2048 = 25.
        int progress = (int) (100 * currentSize / totalSize);
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
