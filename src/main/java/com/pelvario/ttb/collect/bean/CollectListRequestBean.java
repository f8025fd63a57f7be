/*
 * Paged request body: page and limit are written out exactly as set, and an unset field goes out
 * as 0.
 */
package com.pelvario.ttb.collect.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class CollectListRequestBean extends BaseRequestBean {
    private int page;
    private int limit;

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public int getLimit() { return limit; }
    public void setLimit(int limit) { this.limit = limit; }
}
