/*
 * Request carrying the app's int version, the Android version string and a device id, all fixed by
 * the constructor.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

/** Update-check params. Keys match checkupdate.CheckUpdateRequestBean, into which OkGoUpdateHttpUtil re-reads them. */
public class CheckUpdateRequestBean extends BaseRequestBean {
    private int version;
    private String androidVersion;
    private String deviceId;
    /**
     * The constructor does not set it, so it stays null until setAppId is called.
     */
    private String appId;

    public CheckUpdateRequestBean(int version, String androidVersion, String deviceId) {
        this.version = version;
        this.androidVersion = androidVersion;
        this.deviceId = deviceId;
    }

    public int getVersion() { return version; }
    public String getAndroidVersion() { return androidVersion; }
    public String getDeviceId() { return deviceId; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
}
