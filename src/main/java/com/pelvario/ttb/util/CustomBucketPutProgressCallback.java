/*
 * Converts byte counts of a custom-bucket put into a whole percentage and posts it on the
 * 'upload_file_progress' EventBus tag.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import org.simple.eventbus.EventBus;

class CustomBucketPutProgressCallback implements OSSProgressCallback<PutObjectRequest> {

    final UploadManager owner;

    CustomBucketPutProgressCallback(UploadManager owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        postProgress(request, currentSize, totalSize);
    }

    public void postProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Multiplying before dividing keeps integer precision. For example, 512 of 2048 bytes
        // gives 51200 / 2048 = 25.
        int progress = (int) (100 * currentSize / totalSize);
        EventBus.getDefault().post(progress, "upload_file_progress");
    }

}
