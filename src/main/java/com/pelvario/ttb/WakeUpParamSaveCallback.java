/*
 * Handles the reply to sending a wake-up parameter, returning false from shouldShowToast. A
 * success does nothing. A failure writes the parameter to AppConfigManager under the
 * sharedpreferences_share_wake_up_param key.
 */
package com.pelvario.ttb;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.AppConfigManager;

class WakeUpParamSaveCallback extends ResponseCallback<BaseResponse> {
    final WelcomeActivity activity;
    final String wakeUpParam;

    WakeUpParamSaveCallback(WelcomeActivity welcomeActivity, String bindData) {
        activity = welcomeActivity;
        wakeUpParam = bindData;
    }

    @Override
    public boolean shouldShowToast() {
        return false;
    }

    @Override
    public void onDataSuccess(BaseResponse response) {
    }

    @Override
    public void onFailure(String code, String msg) {
        //保存到本地
        AppConfigManager.getInstance().put("sharedpreferences_share_wake_up_param", wakeUpParam);
    }
}
