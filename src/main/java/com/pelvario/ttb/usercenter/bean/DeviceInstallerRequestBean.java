/*
 * Extends the device request with fields that the installer flow fills through setters. The
 * BindPartnerActivity text watchers write the two phone fields with the full field text after
 * every edit.
 */
package com.pelvario.ttb.usercenter.bean;

/**
 * The installer's binding: a device's details (as DeviceRequestBean, without its id) with the serial,
 * both phones, the licence and where the device stands.
 */
public class DeviceInstallerRequestBean extends DeviceRequestBean {
    private String serialNum;
    /**
     * Set by AddTextWatcherPartner after each edit, with the field's whole current text rather
     * than a delta.
     */
    private String partnerPhone;
    private String merchantPhone;
    private String businessLicenseUrl;
    /**
     * Coordinates are primitive doubles, so an unset position reads as 0.0 rather than null and
     * cannot be told apart from a real zero.
     */
    private double latitude;
    private double longitude;

    public String getSerialNum() { return serialNum; }
    public void setSerialNum(String serialNum) { this.serialNum = serialNum; }
    public String getPartnerPhone() { return partnerPhone; }
    public void setPartnerPhone(String partnerPhone) { this.partnerPhone = partnerPhone; }
    public String getMerchantPhone() { return merchantPhone; }
    public void setMerchantPhone(String merchantPhone) { this.merchantPhone = merchantPhone; }
    public String getBusinessLicenseUrl() { return businessLicenseUrl; }
    public void setBusinessLicenseUrl(String businessLicenseUrl) { this.businessLicenseUrl = businessLicenseUrl; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
