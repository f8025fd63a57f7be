/*
 * Splash screen: initViews sets a translucent status bar, schedules the next screen and asks
 * OpenInstall for wake-up parameters through WelcomeOpenInstallCallback. registerUser binds an
 * introducer through UserCenterApi and passes the wake-up info to the save callback.
 */
package com.pelvario.ttb;

import android.os.Bundle;
import android.os.Handler;

import com.fm.openinstall.OpenInstall;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.StatusBarUtils;

/**
 * 启动屏界面
 */
public class WelcomeActivity extends ConsumerActivity {

    public static final long SPLASH_DURATION = 5 * 1000L;
    public static final long SHORT_DELAY = 1 * 1000L;

    @Override
    protected void initViews(Bundle _savedInstanceState) {
        super.initViews(_savedInstanceState);

        setContentView(R.layout.activity_welcome_layout);
        StatusBarUtils.setTranslucent(this, 0, null);

        initTitlebar();
        initData();
    }

    private void initData() {
        // 获取启动参数
        WelcomeOpenInstallCallback callBack = new WelcomeOpenInstallCallback(this);
        OpenInstall.getWakeUp(getIntent(), callBack);
    }

    void registerUser(final String wakeUpInfo, String id, String phone) {
        WakeUpParamSaveCallback callBack = new WakeUpParamSaveCallback(this, wakeUpInfo);
        // 带参注册
        UserCenterApi.bindIntroducer(id, phone, callBack);
    }

    private void initTitlebar() {

        // "first_open" defaults to true, so a fresh install takes the first-open path; either
        // runnable is posted after SHORT_DELAY, one second.
        if (AppConfigManager.getInstance().getBoolean("first_open", true)) {
            new Handler().postDelayed(new WelcomeFirstOpenRunnable(this), SHORT_DELAY);
        } else {
            new Handler().postDelayed(new WelcomeMainRunnable(this), SHORT_DELAY);
        }
    }

    public boolean hasTitleBar() {
        return false;
    }

}
