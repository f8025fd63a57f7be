/*
 * Request carrying only a mobile number, fixed at construction with no setter.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class ReferRequestBean extends BaseRequestBean {
    private String mobileNo;

    public ReferRequestBean(String mobileNo) { this.mobileNo = mobileNo; }

    public String getMobileNo() { return mobileNo; }
}
