/*
 * Request that uploads a payment key together with a digest of the user's password to a fixed
 * endpoint. It overrides fillPayload to add the digest under "pwdDigest" and overrides getUrl to
 * return the endpoint.
 */
package com.pelvario.ttb.fingerprint;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交支付 Key。这里需要用户密码的摘要
 */
public class UploadPayAuthKeyRequest extends BasePayAuthRequest {
    private static final String PWD_DIGEST_KEY = "pwdDigest";
    private String passwordDigest;

    public UploadPayAuthKeyRequest(String passwordDigest) {
        this.passwordDigest = passwordDigest;
    }

    @Override
    void fillPayload(JSONObject payloadRoot) {
        // A null root is skipped silently. If put throws a JSONException, the exception is printed
        // and swallowed, so the payload goes on without the digest. With org.json, a null digest
        // removes the key instead of storing null.
        if (payloadRoot != null) {
            try {
                payloadRoot.put(PWD_DIGEST_KEY, passwordDigest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getUrl() {
        return "http://qcloud.simulate.soter_demo/upload_pay_auth_key";
    }

    private static final String UPLOAD_TAG = "SoterDemo.RemoteUploadPayAuthKey";

}
