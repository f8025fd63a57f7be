/*
 * Holds the reply to an update check: the BaseResponse envelope plus one data object describing
 * the offered package by indicator, name, download link, description, size and file key.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

/** Parsed with JsonUtils, so it has setters too. */
public class CheckUpdateResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Kept as a raw int with no meaning assigned here, and it stays 0 unless a value is set.
         */
        private int updateIndicator;
        private String name;
        private String downloadUrl;
        private String desc;
        /**
         * Size is held as a String, so no arithmetic can be done on it without parsing it first.
         */
        private String size;
        private String fileKey;

        public int getUpdateIndicator() { return updateIndicator; }
        public void setUpdateIndicator(int updateIndicator) { this.updateIndicator = updateIndicator; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDownloadUrl() { return downloadUrl; }
        public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public String getSize() { return size; }
        public void setSize(String size) { this.size = size; }
        public String getFileKey() { return fileKey; }
        public void setFileKey(String fileKey) { this.fileKey = fileKey; }
    }
}
