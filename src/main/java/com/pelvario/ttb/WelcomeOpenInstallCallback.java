/*
 * Receives OpenInstall wake-up data for WelcomeActivity and acts on its bound parameter string; an
 * empty string is ignored. When initHttpClient returns text, the JSON is parsed into
 * OpenInstallAppData. If its ttbintroduce field is set, registerUser gets the raw string, that
 * value and the sign. When initHttpClient returns empty text, the raw string is saved in
 * AppConfigManager instead.
 */
package com.pelvario.ttb;

import android.text.TextUtils;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.pelvario.ttb.usercenter.bean.OpenInstallAppData;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.JsonUtils;
import com.pelvario.utillibrary.utils.LogUtils;

class WelcomeOpenInstallCallback extends AppWakeUpAdapter {
    final WelcomeActivity activity;

    WelcomeOpenInstallCallback(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void onWakeUp(AppData data) {
        //获取渠道数据
        data.getChannel();
        //获取动态参数
        String bindData = data.getData();
        LogUtils.print("=======================OpenInstall wake up=======================" + bindData);
        if (!TextUtils.isEmpty(bindData)) {
            // This branch decides between registering now and only storing the raw string.
            if (!TextUtils.isEmpty(MainApplication.initSdkConfig().initHttpClient())) {
                OpenInstallAppData openInstallData = JsonUtils.fromJson(bindData, OpenInstallAppData.class);
                // With an empty ttbintroduce value, the parsed data is dropped and nothing is
                // saved.
                if (!TextUtils.isEmpty(openInstallData.getTtbintroduce())) {
                    activity.registerUser(bindData,
                            openInstallData.getTtbintroduce(),
                            openInstallData.getSign());
                }
            } else {
                //保存到本地
                AppConfigManager.getInstance().put("sharedpreferences_share_wake_up_param", bindData);
            }
        }
    }
}
