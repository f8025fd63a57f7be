/*
 * Handles the reply to a bind request from the index fragment without showing a toast. On success
 * it stores "isBind" as true and, if the caller asked for it, clears the stored wake-up parameter;
 * failures are ignored.
 */
package com.pelvario.ttb.main;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.AppConfigManager;

class IndexBindCallback extends ResponseCallback<BaseResponse> {
    final IndexFragment indexFragment;

    IndexBindCallback(IndexFragment indexFragment, boolean clearWakeUp) {
        this.indexFragment = indexFragment;
        // clearWakeUp is fixed when the callback is built, so each request decides on its own
        // whether the wake-up parameter gets cleared.
        this.clearWakeUp = clearWakeUp;
    }

    final boolean clearWakeUp;

    @Override
    public boolean shouldShowToast() {
        return false;
    }

    @Override
    public void onDataSuccess(BaseResponse response) {
        AppConfigManager.getInstance().put("isBind", true);
        if (clearWakeUp) {
            AppConfigManager.getInstance().put("sharedpreferences_share_wake_up_param", "");
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
    }
}
