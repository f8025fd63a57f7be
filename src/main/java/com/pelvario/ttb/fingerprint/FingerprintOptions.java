package com.pelvario.ttb.fingerprint;

import com.tencent.soter.b.f.f;

/**
 * Network wrapper through which Soter uploads the signed fingerprint authentication for checking.
 */
public class FingerprintOptions implements f {
}
