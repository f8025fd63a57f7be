/*
 * Request body with just the order number, fixed at construction with no setter, so each order
 * needs a new bean.
 */
package com.pelvario.ttb.common;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class PayResultRequestBean extends BaseRequestBean {
    private String orderNo;

    public PayResultRequestBean(String orderNo) { this.orderNo = orderNo; }

    public String getOrderNo() { return orderNo; }
}
