/*
 * Plain value holder that does not extend BaseResponse: a date, a description and a name, fixed at
 * construction.
 */
package com.pelvario.ttb.index.bean;

public class OrderUnselectBean {
    private String date;
    private String desc;
    private String name;

    public OrderUnselectBean(String date, String desc, String name) {
        this.date = date;
        this.desc = desc;
        this.name = name;
    }

    public String getDate() { return date; }
    public String getDesc() { return desc; }
    public String getName() { return name; }
}
