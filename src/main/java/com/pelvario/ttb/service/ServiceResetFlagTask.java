/*
 * Clears UploadFileService's uploading flag, so that QueueWorker may start the next head task.
 */
package com.pelvario.ttb.service;

class ServiceResetFlagTask implements Runnable {
    final UploadFileService service;
    ServiceResetFlagTask(UploadFileService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.uploading = false;
    }
}
