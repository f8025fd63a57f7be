/*
 * Holds the fields of an add-order request: an ad id, a start and end date, an MD5 value, a
 * quantity and the list of device ids. It extends BaseRequestBean and is filled once through its
 * constructor, with setters for later changes.
 */
package com.pelvario.ttb.index.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvario.networklibrary.okgo.BaseRequestBean;

import java.util.List;

public class AddOrderRequestBean extends BaseRequestBean {

    private String adId ;
    private String endDate ;
    /**
     * The fastjson annotation fixes the JSON key for this field as exactly MD5.
     */
    @JSONField(name="MD5")
    private String MD5 ;
    private int quantity ;
    private String startDate ;
    /**
     * The list reference is stored as passed in.
     */
    private List<String> devIds ;


    /**
     * The arguments come in the order adId, endDate, MD5, quantity, startDate, devIds, so the end
     * date comes before the start date and callers must not swap them.
     */
    public AddOrderRequestBean(String adId, String endDate, String MD5, int quantity, String startDate, List<String> devIds) {
        this.adId = adId;
        this.endDate = endDate;
        this.MD5 = MD5;
        this.quantity = quantity;
        this.startDate = startDate;
        this.devIds = devIds;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }
}
