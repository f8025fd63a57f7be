/*
 * Helpers for Alibaba Cloud OSS uploads. createClient builds a client from temporary STS
 * credentials. upload sends a local file under a random object key and reports progress and the
 * outcome to an OssUploadListener through UploadProgressCallback and UploadCompletedCallback.
 */
package com.pelvario.ttb.util;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.pelvario.ttb.MainApplication;

import java.util.UUID;

public class OssUploader {
    /**
     * Synchronized on the class, so concurrent callers build clients one at a time; each call
     * returns a new client.
     */
    public static synchronized OSS createClient(String endPoint , String accessKeyId , String accessKeySecret , String secutiryToken) {
        final OSS ossClient;
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId ,
                accessKeySecret ,
                secutiryToken);

        ClientConfiguration conf = new ClientConfiguration();
        // Sets 15-second connect and socket timeouts, at most 5 parallel requests, and up to 3
        // retries for a failed request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(3);

        ossClient = new OSSClient(MainApplication.initSdkConfig() ,
                endPoint ,
                credentialProvider ,
                conf);

        return ossClient;
    }

    public static void upload(OSS ossClient , String bucketName , String filePath , final OssUploadListener listener) {
        // The key is only the 32 hex characters from generateUniqueName, with no folder prefix or
        // file extension.
        String objectKey = generateUniqueName();
        PutObjectRequest request = new PutObjectRequest(bucketName , objectKey , filePath);

        try {
            request.setProgressCallback(new UploadProgressCallback(listener));

            // asyncPutObject returns at once, and the listener hears the outcome later through the
            // callbacks; an exception thrown while starting the upload is only logged, and the
            // listener is not called.
            ossClient.asyncPutObject(request , new UploadCompletedCallback(listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String generateUniqueName() {
        // A random UUID with its dashes removed yields 32 lowercase hex digits.
        return UUID.randomUUID().toString().replace("-" , "").toLowerCase();
    }

    public interface OssUploadListener {
        void onProgress(int progress);

        void onSuccess(String objectKey);

        void onFailure();
    }
}
