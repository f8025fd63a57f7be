/*
 * Background loop for UploadFileService that keeps the queue moving by handing the head task to
 * startUpload each time the uploading flag is clear.
 */
package com.pelvario.ttb.service;

import android.text.TextUtils;

import com.pelvario.ttb.MainApplication;
import com.pelvario.utillibrary.utils.LogUtils;

class QueueWorker implements Runnable {
    final UploadFileService service;
    QueueWorker(UploadFileService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Polls the queue forever and starts the head task whenever nothing is uploading
        while (true) {
            synchronized (UploadFileService.class) {
                if (service.uploadQueue != null && service.uploadQueue.size() > 0) {
                    if (!service.uploading) {
                        // Nothing starts while initHttpClient returns empty text; the loop simply
                        // checks again on its next pass.
                        if (!TextUtils.isEmpty(MainApplication.initSdkConfig().initHttpClient())) {
                            LogUtils.print("================UploadFileService============read list===========");
                            // The flag is set before the call so that later passes cannot start
                            // the head twice; callbacks, cancel, failure or a delayed reset task
                            // clear it again.
                            service.uploading = true;
                            service.startUpload(service.uploadQueue.get(0));
                        }
                    }
                }
            }
        }
    }
}
