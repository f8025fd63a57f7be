/*
 * Request carrying an auth code, a mobile number and an int type, all set once by the constructor
 * in that order.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class CheckAuthCodeRequestBean extends BaseRequestBean {
    private String authCode;
    private String mobileNo;
    private int type;

    public CheckAuthCodeRequestBean(String authCode, String mobileNo, int type) {
        this.authCode = authCode;
        this.mobileNo = mobileNo;
        this.type = type;
    }

    public String getAuthCode() { return authCode; }
    public String getMobileNo() { return mobileNo; }
    public int getType() { return type; }
}
