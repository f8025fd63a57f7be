/*
 * Body for saveDeviceAdvert, pairing an advert id with a device id; with only the default
 * constructor, both fields stay null until their setters run.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

/**
 * 更换广告 请求体
 */

public class SaveDeviceAdvertRequestBean extends BaseRequestBean {
    private String adId; // 广告Id
    private String devId; // 设备Id

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
