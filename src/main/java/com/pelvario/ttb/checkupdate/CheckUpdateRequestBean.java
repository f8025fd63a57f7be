/*
 * Plain data holder for a request body with four top-level fields: two version strings, a device
 * id and a nested OtherBean of device build properties. Each field is reached through a getter and
 * setter pair that does no validation, so any field stays null until it is set.
 */
package com.pelvario.ttb.checkupdate;

import com.pelvario.networklibrary.okgo.BaseRequestBean;

public class CheckUpdateRequestBean extends BaseRequestBean {
    private String androidVersion;
    private String deviceId;
    /**
     * Nested device details. The field is null until setOther is called, and whatever reads this
     * bean must allow for that.
     */
    private OtherBean other;
    private String version;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Being static, OtherBean can be created on its own and filled field by field before it is
     * handed to setOther.
     */
    public static class OtherBean {
        private String Brand;
        private String Id;
        private String display;
        private String model;
        private String osDevice;
        private String product;
        /**
         * sdkInt is kept as a String here, while OsInfo keeps the same property as an int.
         */
        private String sdkInt;

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getOsDevice() {
            return osDevice;
        }

        public void setOsDevice(String osDevice) {
            this.osDevice = osDevice;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getSdkInt() {
            return sdkInt;
        }

        public void setSdkInt(String sdkInt) {
            this.sdkInt = sdkInt;
        }
    }
}
