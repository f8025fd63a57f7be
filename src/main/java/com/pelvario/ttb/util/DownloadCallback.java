/*
 * Completion callback for an OSS GetObject request that saves the object to saveDirectory/fileName
 * and reports to a HttpManager.FileCallback. Each listener call is wrapped in a Runnable and
 * posted to handler, so the listener runs on the handler's thread rather than on the thread
 * delivering the OSS result. On success the listener sees onBefore, then onResponse with the saved
 * file. An exception while saving, or a failure reported by OSS, arrives as onError instead.
 */
package com.pelvario.ttb.util;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadCallback implements OSSCompletedCallback {
    final UploadManager owner;
    final Handler handler;
    final HttpManager.FileCallback listener;
    final String saveDirectory;
    final String fileName;

    DownloadCallback(UploadManager owner, Handler handler, HttpManager.FileCallback listener, String saveDirectory, String fileName) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
        this.saveDirectory = saveDirectory;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // The cast assumes a GetObjectRequest; any other request type throws ClassCastException.
        reportError((GetObjectRequest) request, clientException, serviceException);
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        saveDownload((GetObjectRequest) request, (GetObjectResult) result);
    }

    public void saveDownload(GetObjectRequest request, GetObjectResult result) {
        // onBefore is queued before any disk work, so the listener gets it even when saving later
        // fails and onError follows.
        handler.post(new DownloadStartRunnable(this));
        com.lzy.okgo.utils.IOUtils.createFolder(new File(saveDirectory));
        File file = new File(saveDirectory, fileName);
        // Removes a previous file at the target path, so the download replaces it instead of
        // adding to it.
        com.lzy.okgo.utils.IOUtils.delFileOrFolder(file);

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = result.getObjectContent();
            fileOutputStream = new FileOutputStream(file);
            // Copies in 2048-byte chunks until read returns -1.
            byte[] buffer = new byte[2048];

            while(true) {
                int length = inputStream.read(buffer);
                if (length == -1) {
                    // The output is closed before onResponse is posted, so the file is complete
                    // when the listener opens it. The second close in finally has no effect on an
                    // already closed FileOutputStream.
                    fileOutputStream.close();
                    handler.post(new DownloadSuccessRunnable(this, file));
                    break;
                }

                fileOutputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Wraps any I/O or runtime failure in a ClientException, so it reaches the listener
            // through the same onError path as an OSS client error.
            reportError(request, new ClientException(e), null);
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
        }

    }

    /**
     * Null-tolerant close that logs instead of rethrowing, so a failed close does not replace the
     * outcome already reported.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one onError for each non-null exception. A failure carrying both a client and a
     * service exception reaches the listener twice, and with both null nothing is posted.
     */
    public void reportError(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (clientException != null) {
            clientException.printStackTrace();
            handler.post(new ClientErrorRunnable(this, clientException));
        }

        if (serviceException != null) {
            handler.post(new ServiceErrorRunnable(this, serviceException));
        }

    }
}
