/*
 * Same shape as ForgetPayPwdRequest: a code and a pay password fixed by the constructor, with
 * getters only.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class SetPayPwdRequestBean extends BaseRequestBean {
    private String authCode;
    private String payPwd;

    public SetPayPwdRequestBean(String authCode, String payPwd) { this.authCode = authCode; this.payPwd = payPwd; }

    public String getAuthCode() { return authCode; }
    public String getPayPwd() { return payPwd; }
}
