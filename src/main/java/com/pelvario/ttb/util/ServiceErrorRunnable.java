/*
 * DownloadCallback posts this for an OSS service-side failure. On the handler's thread it passes
 * the exception's message to the listener's onError.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.ServiceException;

class ServiceErrorRunnable implements Runnable {
    final DownloadCallback owner;
    final ServiceException error;

    ServiceErrorRunnable(DownloadCallback owner, ServiceException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        owner.listener.onError(error.getMessage());
    }
}
