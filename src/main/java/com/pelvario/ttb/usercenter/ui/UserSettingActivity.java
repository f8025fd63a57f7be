/*
 * Settings screen. On open it shows the app version name and the current image cache size. Its
 * rows open the agreement and about-us pages, start an update check, clear the cache or change the
 * password. Clearing the cache shows a loading state, runs GlideCacheClearSource on a new thread,
 * and delivers the result to CacheClearObserver on the main thread. Logout clears the stored
 * token, opens the SMS-code login screen, unregisters push and finishes this activity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.checkupdate.OkGoUpdateHttpUtil;
import com.pelvario.ttb.checkupdate.OsInfo;
import com.pelvario.ttb.usercenter.bean.CheckUpdateRequestBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.ttb.util.ImageUtils;
import com.pelvario.utillibrary.utils.AppUtils;
import com.pelvario.utillibrary.utils.DeviceUtils;
import com.pelvario.utillibrary.utils.ParamUtils;
import com.tencent.android.tpush.XGPushManager;

public class UserSettingActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    /**
     * 视图
     */
    private RelativeLayout checkUpdateLayout;
    private RelativeLayout agreeLayout;
    private RelativeLayout changePwdLayout;
    private TextView versionText;
    private RelativeLayout aboutLayout;
    private TextView logoutText;
    /**
     * Package-private. It holds the cache-size text first set in initData.
     */
    TextView cacheText;
    private RelativeLayout clearLayout;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_setting);
        createRootLayout();
        initData();
    }

    private void createRootLayout() {
        setTitleText("设置");
        agreeLayout = (RelativeLayout) findViewById(R.id.rl_agree);
        checkUpdateLayout = (RelativeLayout) findViewById(R.id.rl_check_update);
        versionText = (TextView) findViewById(R.id.tv_version);
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_about_us);
        changePwdLayout = (RelativeLayout) findViewById(R.id.rl_change_pwd);
        clearLayout = (RelativeLayout) findViewById(R.id.rl_clear);
        logoutText = (TextView) findViewById(R.id.btn_login_out);
        logoutText.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);
        changePwdLayout.setOnClickListener(this);
        cacheText = (TextView) findViewById(R.id.tv_disk_cache);
        clearLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
    }

    private void initData() {
        versionText.setText(AppUtils.getVersionName());
        // The cache size is computed once when the screen opens.
        cacheText.setText(ImageUtils.getCacheSize(this));
    }

    private void checkUpdate() {
        OsInfo osInfo = new OsInfo();
        ParamUtils.toParams(osInfo);
        // The error listener, the update listener and AppUpdateChecker each receive this activity,
        // and the update check reports back through them.
        OkGoUpdateHttpUtil.checkUpdate(this, new UserSettingUpdateErrorListener(this),
                new UserSettingUpdateListener(this), new AppUpdateChecker(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_pwd:
                String token = MainApplication.getInstance().getToken();
                // Only an exact "" token opens the login screen. Any other value, including null,
                // goes to ForgetActivity.
                if ("".equals(token) && view.getId() != R.id.rl_setting) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Unlike the profile screen, this path sends no isFromUserInfo flag, only the
                    // title extra.
                    Intent intent = new Intent(this, ForgetActivity.class);
                    intent.putExtra("tittle", "修改密码");
                    startActivity(intent);
                }
                break;
            case R.id.rl_agree:
                ActivityNavigator.startWebViewActivity(this, ApiEndpoints.userAgreementUrl());
                break;
            case R.id.rl_clear:
                clearCache();
                break;
            case R.id.btn_login_out:
                // The token is cleared before the login screen starts. finish() comes last so this
                // screen leaves the back stack.
                MainApplication.getInstance().setToken("");
                ActivityNavigator.startLoginSmsCodeActivity(this);
                XGPushManager.unregisterPush(this);
                finish();
                break;

            case R.id.rl_check_update:
                checkUpdate();
                break;
            case R.id.rl_about_us:
                ActivityNavigator.startWebViewActivity(this, ApiEndpoints.aboutUsPageUrl());
                break;
            default:
                break;
        }
    }

    private void clearCache() {
        // The loading state is shown before the clear starts. The observer below is what receives
        // the outcome.
        showLoading();
        // subscribeOn runs the clearing source on a fresh background thread. observeOn sends its
        // results to the main thread, so the observer can safely update views such as cacheText.
        io.reactivex.Observable.create(new GlideCacheClearSource(this)).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CacheClearObserver(this));
    }
}
