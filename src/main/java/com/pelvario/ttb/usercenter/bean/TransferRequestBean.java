/*
 * Transfer request fixed at construction, with the amount and pay type as Strings plus the pay
 * password, and no setters.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class TransferRequestBean extends BaseRequestBean {
    private String amount;
    private String payType;
    private String payPwd;

    public TransferRequestBean(String amount, String payType, String payPwd) {
        this.amount = amount;
        this.payType = payType;
        this.payPwd = payPwd;
    }

    public String getAmount() { return amount; }
    public String getPayType() { return payType; }
    public String getPayPwd() { return payPwd; }
}
