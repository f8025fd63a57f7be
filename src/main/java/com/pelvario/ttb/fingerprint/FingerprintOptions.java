package com.pelvario.ttb.fingerprint;

import com.tencent.soter.wrapper.wrap_net.IWrapUploadSignature;

/**
 * Network wrapper through which Soter uploads the signed fingerprint authentication for checking.
 */
public class FingerprintOptions implements IWrapUploadSignature {
}
