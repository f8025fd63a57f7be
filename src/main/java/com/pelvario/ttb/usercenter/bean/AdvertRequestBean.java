/*
 * Request describing an advert by name, duration, URL, object key and type. There is no
 * constructor, so each value is filled through its setter, and unset values stay null or 0.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class AdvertRequestBean extends BaseRequestBean {
    private String name;
    private int duration;
    private String url;
    private String objKey;
    /**
     * Held as a String here, while AdvertListResponeBean.DataBean holds type as an int.
     */
    private String type;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getObjKey() { return objKey; }
    public void setObjKey(String objKey) { this.objKey = objKey; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
