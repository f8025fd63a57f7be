/*
 * Key upload for fingerprint payment bound to one pay id: fillPayload adds that id to the payload
 * root under "payId", and getUrl names the endpoint.
 */
package com.pelvario.ttb.fingerprint;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交支付 Key, bound to the order (pay id) being paid.
 */
public class UploadAuthKeyRequestOnPayIdImpl extends BasePayAuthRequest {
    private final String payId;

    public UploadAuthKeyRequestOnPayIdImpl(String payId) {
        this.payId = payId;
    }

    @Override
    void fillPayload(JSONObject payloadRoot) {
        // A null payId removes any "payId" entry, because org.json put drops the key when given a
        // null value; on JSONException the stack trace is printed and the payload goes on without
        // the field.
        try {
            payloadRoot.put("payId", payId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getUrl() {
        return "http://qcloud.simulate.soter_demo/upload_pay_auth_key_on_pay_id";
    }
}
