/*
 * Reports resumable-upload progress as an UploadFileBean carrying the object key and the
 * percentage. It uses the same 'upload_file_progress' tag on which put uploads post a plain
 * Integer, so subscribers on that tag receive both payload types.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.pelvario.ttb.service.UploadFileBean;

import org.simple.eventbus.EventBus;

class ResumableProgressCallback implements OSSProgressCallback<ResumableUploadRequest> {


    final UploadManager owner;

    ResumableProgressCallback(UploadManager owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
        postProgress(request, currentSize, totalSize);
    }

    public void postProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
        // Same formula as the put callbacks: 750 of 1000 bytes gives 75000 / 1000 = 75.
        int progress = (int) (100 * currentSize / totalSize);
        EventBus.getDefault().post(new UploadFileBean(request.getObjectKey(), progress), "upload_file_progress");
    }
}
