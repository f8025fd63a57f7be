/*
 * Request body for the device and partner binding calls: it holds a coordinate pair, a partner
 * phone and a device serial number, plus a merchant phone and business-licence URL when the longer
 * constructor is used. Like the other request beans it extends BaseRequestBean.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class BindRequestBean extends BaseRequestBean {
    /**
     * Both coordinates are stored as double regardless of which constructor set them.
     */
    private double latitude; // 纬度
    private double longitude; // 经度
    private String partnerPhone; // 合作伙伴手机号
    private String serialNum; // 设备序列号
    private String merchantPhone; // 商家手机号
    private String businessLicenseUrl; // 商家营业执照

    /**
     * The coordinates arrive as longs and widen to double, so 31 is stored as 31.0 and any
     * fraction must be dropped before the call; merchantPhone and businessLicenseUrl stay null.
     */
    public BindRequestBean(long latitude, long longitude, String partnerPhone, String serialNum) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.partnerPhone = partnerPhone;
        this.serialNum = serialNum;
    }

    /**
     * This constructor keeps fractional coordinates and fills all six fields.
     */
    public BindRequestBean(double latitude, double longitude, String partnerPhone, String serialNum, String merchantPhone, String businessLicenseUrl) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.partnerPhone = partnerPhone;
        this.serialNum = serialNum;
        this.merchantPhone = merchantPhone;
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPartnerPhone() {
        return partnerPhone;
    }

    public void setPartnerPhone(String partnerPhone) {
        this.partnerPhone = partnerPhone;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }
}
