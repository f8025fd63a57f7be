/*
 * Login reply whose data carries the user id, mobile, session id, push id and an installer flag.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class LoginResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String mobileNo;
        private String sessionId;
        private String pushId;
        /**
         * The installer flag is an int rather than a boolean, and this class gives no meaning to
         * its values.
         */
        private int isInstaller;

        public String getId() { return id; }
        public String getMobileNo() { return mobileNo; }
        public String getSessionId() { return sessionId; }
        public String getPushId() { return pushId; }
        public int getIsInstaller() { return isInstaller; }
    }
}
