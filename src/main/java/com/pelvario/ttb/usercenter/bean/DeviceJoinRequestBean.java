/*
 * Join request body for joinDevice, holding only the device type string, set through the
 * constructor or the setter.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

/**
 * 加盟请求体
 */

public class DeviceJoinRequestBean extends BaseRequestBean {
    private String devType;

    public DeviceJoinRequestBean(String devType) {
        this.devType = devType;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }
}
