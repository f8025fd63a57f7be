/*
 * Field names keep the all-lowercase form of the JSON keys. Renaming one to camel case would stop
 * a parser that maps by name from filling it.
 */
package com.pelvario.ttb.usercenter.bean;

/** WeChat Pay parameters, parsed with JsonUtils from the pay URL field. */
public class WxPayResponseBean {
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPrepayid() { return prepayid; }
    public void setPrepayid(String prepayid) { this.prepayid = prepayid; }
    public String getNoncestr() { return noncestr; }
    public void setNoncestr(String noncestr) { this.noncestr = noncestr; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
}
