/*
 * Plain holder for two strings, sign and ttbintroduce, with getters and setters; unlike the
 * request beans, it does not extend BaseRequestBean.
 */
package com.pelvario.ttb.usercenter.bean;

public class OpenInstallAppData {
    private String sign;
    private String ttbintroduce;

    public String getTtbintroduce() {
        return ttbintroduce;
    }

    public void setTtbintroduce(String ttbintroduce) {
        this.ttbintroduce = ttbintroduce;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
