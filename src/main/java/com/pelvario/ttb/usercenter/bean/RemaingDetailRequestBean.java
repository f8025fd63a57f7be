/*
 * Paged query for balance history with page, limit and a fund-type filter. All three are ints that
 * stay 0 until set.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class RemaingDetailRequestBean extends BaseRequestBean {
    private int page;
    private int limit;
    private int fundType;

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public int getLimit() { return limit; }
    public void setLimit(int limit) { this.limit = limit; }
    public int getFundType() { return fundType; }
    public void setFundType(int fundType) { this.fundType = fundType; }
}
