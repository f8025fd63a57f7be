/*
 * Password login screen. initViews inflates the layout, and createRootLayout binds the views and
 * reads the launch flags. Then the stored phone from the SDK config, if any, is filled in. Text
 * watchers are attached to both inputs, and updateLoginButton enables the button only for
 * plausible lengths. Button clicks reach LoginInputConsumer through a two-second throttle.
 * initTitlebar sends the login request built from the username and password fields, and
 * requestUserInfo fetches the profile through its own callback. While fromMain is set, key presses
 * send the user to the first main tab.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.LoginRequestBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.viewlibrary.views.MBaseEditTextView;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends ConsumerTitlebarActivity {

    private Button loginButton;

    String username;
    String password;
    private TextView smsLoginText;
    private CheckBox agreeCheckBox;
    private TextView forgetPasswordText;
    private CheckBox showPasswordCheckBox;
    MBaseEditTextView phoneInput;
    MBaseEditTextView passwordInput;
    boolean fromDevice = false;
    boolean fromMain = false;
    /**
     * Starts as an empty string, but createRootLayout overwrites it with getStringExtra, which
     * gives null when the intent carries no deviceId.
     */
    String deviceId = "";

    private boolean fromLoginOut = false;
    private FrameLayout backView2;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_login);

        // Must run before the prefill below, because it assigns phoneInput; calling
        // setMBaseEditText earlier would hit a null field.
        createRootLayout();

        fromLoginOut = getIntent().getBooleanExtra("isFromCommLoginOut", false);
        // The phone is copied in only when the config holds a non-empty value, so with no stored
        // phone the input stays blank.
        if (!TextUtils.isEmpty(MainApplication.initSdkConfig().getPhone())) {
            phoneInput.setMBaseEditText(MainApplication.initSdkConfig().getPhone());
        }
    }

    private void createRootLayout() {
        setTitle("账号密码登录");
        setDividerVisibility(View.GONE);
        agreeCheckBox = (CheckBox) findViewById(R.id.ck_agree);
        forgetPasswordText = (TextView) findViewById(R.id.tv_forget_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        phoneInput = (MBaseEditTextView) findViewById(R.id.et_user_phone);
        passwordInput = (MBaseEditTextView) findViewById(R.id.et_password);
        // Throttle login clicks to one every two seconds
        com.jakewharton.rxbinding3.view.RxView.clicks(loginButton).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new LoginInputConsumer(this));
        forgetPasswordText.setOnClickListener(new LoginForgetClickListener(this));
        showPasswordCheckBox = (CheckBox) findViewById(R.id.ck_show_password);
        showPasswordCheckBox.setOnCheckedChangeListener(new LoginPasswordCheckedListener(this));
        fromDevice = getIntent().getBooleanExtra("isFromDevice", false);
        deviceId = getIntent().getStringExtra("deviceId");
        fromMain = getIntent().getBooleanExtra("isFromMain",false);

        backView2 = (FrameLayout) findViewById(R.id.app_titlebar_back_view);
        backView2.setOnClickListener(new LoginCloseClickListener(this));

        smsLoginText = (TextView) findViewById(R.id.tv_login_sms);
        smsLoginText.setOnClickListener(new LoginBackClickListener(this));
        phoneInput.addTextWatcher(new PhoneTextWatcher(this));
        passwordInput.addTextWatcher(new PasswordTextWatcher(this));
    }

    /**
     * Builds the request from the username and password fields as they stand at call time and
     * hands it to LoginSuccessCallback, which holds this activity.
     */
    final void initTitlebar() {
        LoginRequestBean bean = new LoginRequestBean(username, password);
        UserCenterApi.login(bean, new LoginSuccessCallback(LoginActivity.this));
    }

    final void updateLoginButton() {
        String userName = phoneInput.getMBaseEditText();
        String password = passwordInput.getMBaseEditText();

        // TextUtils.isEmpty treats null as empty, so a null entry short-circuits before length()
        // is called. For example, an 11-character phone with a 5-character password keeps the
        // button disabled; a sixth password character enables it.
        if (!TextUtils.isEmpty(userName) && userName.length() >= 11 && !TextUtils.isEmpty(password) && password.length() >= 6) {
            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.btn_login_bg);
            loginButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            loginButton.setEnabled(false);
            loginButton.setBackgroundResource(R.drawable.btn_unenable);
            loginButton.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    final void requestUserInfo() {
        UserCenterApi.getUserInfo(new LoginUserInfoCallback(LoginActivity.this));
    }

    /**
     * 注释：从首页进入时，按键后回到首页第一个页签并关闭当前页
     *
     * @param keyCode 按键的字符码
     * @param event   按键事件对象
     * @return 是否消耗事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, takes this path while fromMain is true, and returning true stops
        // the base class from handling it.
        if (fromMain) {
            ActivityNavigator.startMainActivityAtPosition(LoginActivity.this, 0);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
