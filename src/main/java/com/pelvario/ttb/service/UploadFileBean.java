/*
 * Serializable description of one upload task, passed to the services as the intent extra
 * "uploadBean" and stored as JSON in the saved queue. A task is identified by its objectKey: the
 * services match success, progress and cancel events against it, and equality depends on it alone.
 * Progress is kept as an int percentage.
 */
package com.pelvario.ttb.service;

import java.io.Serializable;

public class UploadFileBean implements Serializable {
    private String sourceFile;
    private String objectKey; //标识
    private int progress;     //进度
    private String adId;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getStartDonwloadTime() {
        return startDonwloadTime;
    }

    public void setStartDonwloadTime(long startDonwloadTime) {
        this.startDonwloadTime = startDonwloadTime;
    }

    private long fileSize;
    private long startDonwloadTime;

    public UploadFileBean(String objectKey, int progress) {
        this.objectKey = objectKey;
        this.progress = progress;
    }


    /**
     * Full form used for queued uploads: a local source path, the object key, the starting
     * progress and the ad id that is later reported with the uploaded file's address.
     */
    public UploadFileBean(String srorceFile, String objectKey, int progress,String adId) {
        this.sourceFile = srorceFile;
        this.objectKey = objectKey;
        this.progress = progress;
        this.adId = adId;
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Two beans are equal when their objectKeys match, so List.contains in the services drops a
     * second request for the same key; a bean with a null objectKey throws a NullPointerException
     * here. When the keys differ, the result falls back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UploadFileBean) {
            UploadFileBean uploadFileBean = (UploadFileBean) obj;
            if (objectKey.equals(uploadFileBean.objectKey)) {
                return true;
            }
        }
        return super.equals(obj);
    }
}
