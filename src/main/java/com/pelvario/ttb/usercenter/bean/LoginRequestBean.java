/*
 * Login request holding a mobile number, a password and an optional verification code.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class LoginRequestBean extends BaseRequestBean {
    private String mobileNo;
    private String password;
    private String authCode;

    public LoginRequestBean() {}
    /**
     * The two-argument form leaves authCode null, and the empty constructor leaves all three null.
     * Password has no setter, so only a constructor can set it.
     */
    public LoginRequestBean(String mobileNo, String password) { this.mobileNo = mobileNo; this.password = password; }
    public LoginRequestBean(String mobileNo, String password, String authCode) {
        this.mobileNo = mobileNo;
        this.password = password;
        this.authCode = authCode;
    }

    public String getMobileNo() { return mobileNo; }
    public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }
    public String getPassword() { return password; }
    public String getAuthCode() { return authCode; }
    public void setAuthCode(String authCode) { this.authCode = authCode; }
}
