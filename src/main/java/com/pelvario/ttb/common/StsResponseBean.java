/*
 * Response whose data holds an access key id, a secret and a security token, together with bucket
 * names, an endpoint, domains, file path fields and an expiration. Every one of these fields is a
 * string.
 */
package com.pelvario.ttb.common;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class StsResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * The img-prefixed bucket name, domain and file fields form a second set beside bucketName,
     * domain and the two file fields.
     */
    public static class DataBean {
        private String bucketName;
        private String mainEndpoint;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String domain;
        private String businessLicenseFile;
        private String adMaterialFile;
        private String imgDomain;
        private String imgBucketName;
        private String imgFile;
        /**
         * expiration keeps the raw string from the JSON; nothing in this bean parses it or checks
         * it against the clock.
         */
        private String expiration;

        public String getBucketName() { return bucketName; }
        public String getMainEndpoint() { return mainEndpoint; }
        public String getAccessKeyId() { return accessKeyId; }
        public String getAccessKeySecret() { return accessKeySecret; }
        public String getSecurityToken() { return securityToken; }
        public String getDomain() { return domain; }
        public String getBusinessLicenseFile() { return businessLicenseFile; }
        public String getAdMaterialFile() { return adMaterialFile; }
        public String getImgDomain() { return imgDomain; }
        public String getImgBucketName() { return imgBucketName; }
        public String getImgFile() { return imgFile; }
        public String getExpiration() { return expiration; }
    }
}
