/*
 * Turns byte counts of a put upload into a whole percentage and posts it as an Integer on
 * 'upload_file_progress'.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import org.simple.eventbus.EventBus;

class PutProgressCallback implements OSSProgressCallback<PutObjectRequest> {

    final UploadManager owner;

    PutProgressCallback(UploadManager owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        postProgress(request, currentSize, totalSize);
    }

    public void postProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Multiplying first avoids truncating to zero. For example, 300 of 1200 bytes gives 30000
        // / 1200 = 25.
        int progress = (int) (100 * currentSize / totalSize);
        EventBus.getDefault().post(progress, "upload_file_progress");
    }

}
