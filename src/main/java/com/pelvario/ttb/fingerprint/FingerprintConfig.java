package com.pelvario.ttb.fingerprint;

import android.os.Environment;

import java.io.File;

/**
 * Demo configuration.
 */
public interface FingerprintConfig {

    /**
     * Passed as the auth type argument to SoterWrapperApi.prepareAuthKey in FingerManager.startFingerprintCheck.
     */
    int SOTER_AUTH_TYPE = 1;

    boolean FALLBACK_ENABLED = false;


    /**
     * The soter_sample_ext_path directory on external storage.
     */
    String SOTER_EXT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() +
            File.separatorChar + "soter_sample_ext_path" + File.separatorChar;
}
