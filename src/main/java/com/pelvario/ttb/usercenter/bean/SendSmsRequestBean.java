/*
 * Body for sendSms, holding the mobile number, an int type and the randStr/ticket pair alongside
 * it. The only constructor takes all four values, and each setter can replace one of them
 * afterward.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

/**
 * 发送短信验证码 请求实体
 */

public class SendSmsRequestBean extends BaseRequestBean {
    private String mobileNo;
    /**
     * type is a primitive int, so it can never be null and defaults to no value other than what
     * the constructor or setType gives it.
     */
    private int type;
    private String randStr;
    private String ticket;

    /**
     * With no no-argument constructor, any code that creates this bean must supply all four values
     * at once.
     */
    public SendSmsRequestBean(String mobileNo, int type, String randStr, String ticket) {
        this.mobileNo = mobileNo;
        this.type = type;
        this.randStr = randStr;
        this.ticket = ticket;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRandStr() {
        return randStr;
    }

    public void setRandStr(String randStr) {
        this.randStr = randStr;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
