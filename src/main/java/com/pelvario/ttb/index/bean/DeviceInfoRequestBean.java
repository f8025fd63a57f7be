/*
 * Paged device search body: page and limit as ints plus two optional string filters, the search
 * name and the city.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class DeviceInfoRequestBean extends BaseRequestBean {
    private int page;
    private int limit;
    /**
     * searchName and city stay null until set, and fastjson leaves null fields out by default, so
     * an unset filter is not sent at all.
     */
    private String searchName;
    private String city;

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public int getLimit() { return limit; }
    public void setLimit(int limit) { this.limit = limit; }
    public String getSearchName() { return searchName; }
    public void setSearchName(String searchName) { this.searchName = searchName; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
}
