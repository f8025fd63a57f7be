package com.pelvario.networklibrary.okgo;

import java.io.Serializable;

/**
 * Base of the JSON request bodies. fastjson writes the public getters; the signature is left out of
 * the signed JSON (PropertyExclusionFilter) and sent in the body.
 */
public class BaseRequestBean implements Serializable {
    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
