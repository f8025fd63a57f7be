package com.pelvario.ttb;

import android.support.annotation.NonNull;

import com.pelvario.ttb.fingerprint.TagLogger;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult;

class MainApplicationSoterCallback implements SoterProcessCallback<SoterProcessNoExtResult> {
    final MainApplication application;

    MainApplicationSoterCallback(MainApplication mainApplication) {
        application = mainApplication;
    }

    @Override
    public void onResult(@NonNull SoterProcessNoExtResult result) {
        TagLogger.logDebug("MainApplication", "soterdemo: get is support soter done. result: %s", result.toString());
        // appReady is set only when errCode is zero and the static check also passes; otherwise it
        // keeps its previous value.
        if (result.errCode == 0 && com.tencent.soter.wrapper.SoterWrapperApi.isSupportSoter()) {
            application.appReady = true;
        }
    }
}
