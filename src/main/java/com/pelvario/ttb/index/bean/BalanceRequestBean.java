/*
 * Request body pairing an order number with a pay password, both fixed at construction and written
 * out through the getters.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class BalanceRequestBean extends BaseRequestBean {
    private String orderNo;
    private String payPwd;

    public BalanceRequestBean(String orderNo, String payPwd) { this.orderNo = orderNo; this.payPwd = payPwd; }

    public String getOrderNo() { return orderNo; }
    public String getPayPwd() { return payPwd; }
}
