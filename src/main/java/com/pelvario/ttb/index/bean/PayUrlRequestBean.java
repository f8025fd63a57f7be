/*
 * Request body pairing an order number with a pay type string, both fixed at construction and
 * written out through the getters.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class PayUrlRequestBean extends BaseRequestBean {
    private String orderNo;
    private String payType;

    public PayUrlRequestBean(String orderNo, String payType) { this.orderNo = orderNo; this.payType = payType; }

    public String getOrderNo() { return orderNo; }
    public String getPayType() { return payType; }
}
