/*
 * Request carrying an Alipay account and a real name, both fixed by the constructor in that order.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class BindAlipayRequestBean extends BaseRequestBean {
    private String alipayAccount;
    private String realName;

    public BindAlipayRequestBean(String alipayAccount, String realName) { this.alipayAccount = alipayAccount; this.realName = realName; }

    public String getAlipayAccount() { return alipayAccount; }
    public String getRealName() { return realName; }
}
