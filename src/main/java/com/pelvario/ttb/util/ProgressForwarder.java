/*
 * Turns OSS progress callbacks into a fraction and posts it, together with the total size, to the
 * listener on the handler's thread through a ProgressRunnable.
 */
package com.pelvario.ttb.util;

import android.os.Handler;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.vector.update_app.HttpManager;

class ProgressForwarder implements OSSProgressCallback {
    final UploadManager owner;
    final Handler handler;
    final HttpManager.FileCallback listener;

    ProgressForwarder(UploadManager uploadManager, Handler handler, HttpManager.FileCallback listener) {
        owner = uploadManager;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        // The cast assumes the progress belongs to a GetObjectRequest.
        postProgress((GetObjectRequest) request, currentSize, totalSize);
    }

    public void postProgress(GetObjectRequest request, long currentSize, long totalSize) {
        // Uses float division: 512 of 2048 bytes gives 0.25. A totalSize of 0 produces NaN or
        // Infinity rather than an exception.
        float progress = (float) currentSize / (float) totalSize;
        handler.post(new ProgressRunnable(this, progress, totalSize));
    }
}
