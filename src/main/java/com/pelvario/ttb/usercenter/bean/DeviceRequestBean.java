/*
 * Mutable request body describing a device: an id, a name, an address split into province, city
 * and district plus free-text location, business start and end, a main image, other images, size
 * and contact phone. Callers fill it through setters before sending. DeviceInstallerRequestBean
 * extends it, so any field added here is inherited by the installer request too.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

import java.util.List;

public class DeviceRequestBean extends BaseRequestBean {
    private String devId;
    private String name;
    private String province;
    private String city;
    private String district;
    private String location;
    /**
     * Business hours are plain Strings, and nothing here checks their format or that start comes
     * before end.
     */
    private String businessStart;
    private String businessEnd;
    private String mainImage;
    private String size;
    private String phoneNo;
    /**
     * The list is stored by reference, so later changes to the caller's list show up in this bean.
     */
    private List<String> images;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getBusinessStart() { return businessStart; }
    public void setBusinessStart(String businessStart) { this.businessStart = businessStart; }
    public String getBusinessEnd() { return businessEnd; }
    public void setBusinessEnd(String businessEnd) { this.businessEnd = businessEnd; }
    public String getMainImage() { return mainImage; }
    public void setMainImage(String mainImage) { this.mainImage = mainImage; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getPhoneNo() { return phoneNo; }
    public void setPhoneNo(String phoneNo) { this.phoneNo = phoneNo; }
    public List<String> getImages() { return images; }
    public void setImages(List<String> images) { this.images = images; }
}
