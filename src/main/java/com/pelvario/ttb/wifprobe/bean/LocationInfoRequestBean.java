/*
 * Request payload with the device model, OS type and version, and a list of access-point readings.
 * Each ApInfo holds a bssid, ssid, signal level and local MAC, and is fixed once constructed.
 */
package com.pelvario.ttb.wifprobe.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

import java.util.List;

public class LocationInfoRequestBean extends BaseRequestBean {
    private String device;
    private String osType;
    private String osVersion;
    private List<ApInfo> apInfos;

    public String getDevice() { return device; }
    public void setDevice(String device) { this.device = device; }
    public String getOsType() { return osType; }
    public void setOsType(String osType) { this.osType = osType; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public List<ApInfo> getApInfos() { return apInfos; }
    public void setApInfos(List<ApInfo> apInfos) { this.apInfos = apInfos; }

    public static class ApInfo {
        private String bssid;
        private String ssid;
        private int level;
        private String localMac;

        public ApInfo(String bssid, String ssid, int level, String localMac) {
            this.bssid = bssid;
            this.ssid = ssid;
            this.level = level;
            this.localMac = localMac;
        }

        public String getBssid() { return bssid; }
        public String getSsid() { return ssid; }
        public int getLevel() { return level; }
        public String getLocalMac() { return localMac; }

        @Override
        public boolean equals(Object o) { return o instanceof ApInfo && String.valueOf(bssid).equals(String.valueOf(((ApInfo) o).bssid)); }
        @Override
        public int hashCode() { return String.valueOf(bssid).hashCode(); }
    }
}
