package com.pelvario.ttb.fingerprint;

import com.tencent.soter.wrapper.wrap_net.IWrapUploadKeyNet;

import org.json.JSONObject;

/**
 * Base of the key uploads of fingerprint payment: a subclass adds its fields to the request
 * payload and names the upload URL.
 */
public abstract class BasePayAuthRequest implements IWrapUploadKeyNet {

    abstract void fillPayload(JSONObject payloadRoot);

    protected abstract String getUrl();
}
