/*
 * Request pairing an advert id with an order id; the constructor takes the advert id first.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class ChangeAdRequestBean extends BaseRequestBean {
    private String adId;
    private String orderId;

    public ChangeAdRequestBean(String adId, String orderId) { this.adId = adId; this.orderId = orderId; }

    public String getAdId() { return adId; }
    public String getOrderId() { return orderId; }
}
