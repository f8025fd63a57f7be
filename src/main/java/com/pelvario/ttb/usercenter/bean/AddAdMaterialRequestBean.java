/*
 * Request holding an area code, a phone number and a list of materials. The constructor sets all
 * three values, and they are only read afterwards.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

import java.util.List;

public class AddAdMaterialRequestBean extends BaseRequestBean {
    private int areaCode;
    private String phoneNo;
    private List<MaterialsBean> materials;

    public AddAdMaterialRequestBean(int areaCode, String phoneNo, List<MaterialsBean> materials) {
        this.areaCode = areaCode;
        this.phoneNo = phoneNo;
        this.materials = materials;
    }

    public int getAreaCode() { return areaCode; }
    public String getPhoneNo() { return phoneNo; }
    public List<MaterialsBean> getMaterials() { return materials; }

    /**
     * One material: a description paired with a URL. Both are set together and never changed.
     */
    public static class MaterialsBean {
        private String desc;
        private String url;

        public MaterialsBean(String desc, String url) { this.desc = desc; this.url = url; }

        public String getDesc() { return desc; }
        public String getUrl() { return url; }
    }
}
