/*
 * Paged order query with a page, a limit and a status filter, all set through setters. Unset ints
 * stay 0 and an unset status stays null.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class OrderListRequestBean extends BaseRequestBean {
    private int page;
    private int limit;
    private String status;

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public int getLimit() { return limit; }
    public void setLimit(int limit) { this.limit = limit; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
