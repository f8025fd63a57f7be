/*
 * Reports to a FingerManager.FingerResultListener whether SoterWrapperApi.prepareAuthKey, started
 * by FingerManager.startFingerprintCheck, succeeded, tagging the report with the string given as
 * title.
 */
package com.pelvario.ttb.fingerprint;

import android.support.annotation.NonNull;

class AuthCallback implements com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback<com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult> {
    /**
     * May be null, in which case onResult still runs but reports nothing.
     */
    final FingerManager.FingerResultListener listener;
    final FingerManager manager;
    /**
     * FingerManager.startFingerprintCheck passes the order id here, so listeners receive that id
     * as their first argument.
     */
    final String title;

    AuthCallback(FingerManager manager, FingerManager.FingerResultListener listener, String title) {
        this.manager = manager;
        this.listener = listener;
        this.title = title;
    }

    @Override
    public void onResult(@NonNull com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult response) {
        // Only errCode == 0 counts as success; any other value reports false, and a null listener drops
        // the result.
        if (response.errCode == 0) {
            if (listener != null) {
                listener.onFingerprintResult(title, true);
            }
        } else {
            if (listener != null) {
                listener.onFingerprintResult(title, false);
            }
        }

    }
}
