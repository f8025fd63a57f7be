package com.pelvario.ttb.index.bean;

import java.util.List;

/** Same body as AddOrderRequestBean; checks the dates before the order is placed. */
public class CheckOrderRequestBean extends AddOrderRequestBean {
    public CheckOrderRequestBean(String adId, String endDate, String MD5, int quantity, String startDate, List<String> devIds) {
        super(adId, endDate, MD5, quantity, startDate, devIds);
    }
}
