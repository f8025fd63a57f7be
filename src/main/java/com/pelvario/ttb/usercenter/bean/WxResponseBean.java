/*
 * Reply carrying a user id, session id and push id under data, the same shape as LoginResponseBean
 * but without the mobile number or installer flag.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class WxResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String sessionId;
        private String pushId;

        public String getId() { return id; }
        public String getSessionId() { return sessionId; }
        public String getPushId() { return pushId; }
    }
}
