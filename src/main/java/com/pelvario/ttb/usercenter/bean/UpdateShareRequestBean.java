/*
 * Immutable request holding a brief text, an id, a phone, and an address split into province,
 * city, district and location.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class UpdateShareRequestBean extends BaseRequestBean {
    private String briefInfo;
    private String city;
    private String district;
    private String id;
    private String location;
    private String phoneNo;
    private String province;

    /**
     * Parameters are in alphabetical order, not address order, so province comes last after
     * phoneNo. Callers passing Strings by position must match this order, or the fields swap
     * without any error.
     */
    public UpdateShareRequestBean(String briefInfo, String city, String district, String id, String location, String phoneNo, String province) {
        this.briefInfo = briefInfo;
        this.city = city;
        this.district = district;
        this.id = id;
        this.location = location;
        this.phoneNo = phoneNo;
        this.province = province;
    }

    public String getBriefInfo() { return briefInfo; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getId() { return id; }
    public String getLocation() { return location; }
    public String getPhoneNo() { return phoneNo; }
    public String getProvince() { return province; }
}
