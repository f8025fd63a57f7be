/*
 * Response whose data is a list of adverts. Each DataBean carries the advert's media, audit,
 * location and sharing fields as they arrive in the response. Most fields have getters only.
 * DataBean is Serializable, so a whole advert can be put in an Android Intent or Bundle.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AdvertListResponeBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /**
     * The code here never constructs one; instances come only from the response.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private int type;
        private int duration;
        private String url;
        private String shotUrl;
        private String objKey;
        private int auditStatus;
        private String auditDesc;
        private String uploadStatus;
        private String location;
        private String briefInfo;
        private String province;
        private String city;
        private String district;
        private String phoneNo;
        private String adShareId;
        /**
         * These are the only three fields with setters, so the client can mark an advert as chosen
         * and record progress and speed after the list is loaded. Every other field keeps the
         * value it arrived with.
         */
        private boolean selected;
        private int progress;
        private String speed;

        public String getId() { return id; }
        public String getName() { return name; }
        public int getType() { return type; }
        public int getDuration() { return duration; }
        public String getUrl() { return url; }
        public String getShotUrl() { return shotUrl; }
        public String getObjKey() { return objKey; }
        public int getAuditStatus() { return auditStatus; }
        public String getAuditDesc() { return auditDesc; }
        public String getUploadStatus() { return uploadStatus; }
        public String getLocation() { return location; }
        public String getBriefInfo() { return briefInfo; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getPhoneNo() { return phoneNo; }
        public String getAdShareId() { return adShareId; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
        public int getProgress() { return progress; }
        public void setProgress(int progress) { this.progress = progress; }
        public String getSpeed() { return speed; }
        public void setSpeed(String speed) { this.speed = speed; }
    }
}
