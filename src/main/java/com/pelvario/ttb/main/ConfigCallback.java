/*
 * Copies server configuration values onto MainApplication once the config request succeeds,
 * looking up each key through MainActivity.getConfigValue.
 */
package com.pelvario.ttb.main;

import android.text.TextUtils;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.common.ConfigResponseBean;

class ConfigCallback extends ResponseCallback<ConfigResponseBean> {

    final MainActivity activity;

    ConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(ConfigResponseBean bean) {
        // Each config key feeds one setter: device.image.size is the carousel slot count and
        // device.screen.size goes to setAdMakeTitle.
        String imageSizeLimit = activity.getConfigValue("api.param.device.image.size", bean);
        // The limit is applied only for a non-empty string of digits: "12" sets 12, while "12px"
        // or "-1" is skipped. A digit string beyond the int range makes parseInt throw.
        if (!TextUtils.isEmpty(imageSizeLimit) && TextUtils.isDigitsOnly(imageSizeLimit)) MainApplication.getInstance().setImageSizeLimit(Integer.parseInt(imageSizeLimit));

        String imageSizeSuffix = activity.getConfigValue("api.param.image.size.suffix", bean);
        MainApplication.getInstance().setImageSizeSuffix(imageSizeSuffix);

        String adMakeTitle = activity.getConfigValue("device.screen.size", bean);
        MainApplication.getInstance().setAdMakeTitle(adMakeTitle);
    }

    @Override
    public void onFailure(String code, String desc) {

    }
}
