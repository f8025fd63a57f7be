/*
 * Request body holding a list of device ids, written to JSON through its getters like the other
 * request beans.
 */
package com.pelvario.ttb.collect.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

import java.util.List;

public class CollectForOrderRequestBean extends BaseRequestBean {
    private List<String> devIds;

    public List<String> getDevIds() { return devIds; }
    public void setDevIds(List<String> devIds) { this.devIds = devIds; }
}
