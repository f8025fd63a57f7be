/*
 * Registration request whose mobile, password, code and referee are all fixed by the single
 * constructor and have no setters, so any change needs a new instance. Nothing here checks that
 * any of them is non-null.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class RegisterRequestBean extends BaseRequestBean {
    private String mobileNo;
    private String password;
    private String authCode;
    private String referee;

    public RegisterRequestBean(String mobileNo, String password, String authCode, String referee) {
        this.mobileNo = mobileNo;
        this.password = password;
        this.authCode = authCode;
        this.referee = referee;
    }

    public String getMobileNo() { return mobileNo; }
    public String getPassword() { return password; }
    public String getAuthCode() { return authCode; }
    public String getReferee() { return referee; }
}
