/*
 * SMS-code login screen. Sending a code first validates the phone in initTitlebar, which stores it
 * in the phone field, and then asks PermissionHelper to verify with an error listener. sendSms
 * builds the request from that stored phone plus a ticket and randstr, which requestSmsCode passes
 * in. Logging in reads both inputs and calls loginWithCode, and updateLoginButton clicks the
 * button itself once both inputs are long enough. Other entries are WeChat login and a switch to
 * password login. The isFromCommLoginOut and isFromMine extras decide what the title-bar back and
 * the back key do.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.LoginRequestBean;
import com.pelvario.ttb.usercenter.bean.SendSmsRequestBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.ttb.util.PermissionHelper;
import com.pelvario.ttb.wxapi.WxPayHelper;
import com.pelvario.utillibrary.utils.PhoneUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.views.CountDownTimerButton;
import com.pelvario.viewlibrary.views.MBaseEditTextView;
import com.tencent.android.tpush.XGPushManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginSmsCodeActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private MBaseEditTextView phoneInput, verifyCodeInput;
    CountDownTimerButton sendCodeButton;
    private Button loginButton;
    private TextView loginText;
    private String phone, smsCode;
    private boolean fromCommLoginOut = false;
    private ImageView wechatLoginIcon;
    private WxPayHelper wechatLogin;

    boolean allowBack = false;
    private boolean fromMine = false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LoginSmsCodeActivity.java", LoginSmsCodeActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.LoginSmsCodeActivity", "android.view.View", "view", "", "void"), 248);
    }

    /**
     * Static entry that forwards a ticket and randstr to sendSms; the phone used is the one last
     * stored by initTitlebar.
     */
    static void requestSmsCode(LoginSmsCodeActivity activity, String ticket, String randstr) {
        activity.sendSms(ticket, randstr);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_login_sms);

        wechatLogin = new WxPayHelper(this);

        createRootLayout();

        fromCommLoginOut = getIntent().getBooleanExtra("isFromCommLoginOut", false);
        // Arriving from a logout elsewhere clears the stored token and unregisters from XG push
        // before the screen is used.
        if (fromCommLoginOut) {
            MainApplication.initSdkConfig().setToken("");
            XGPushManager.unregisterPush(this);
        }
        if (!TextUtils.isEmpty(MainApplication.initSdkConfig().getPhone())) {
            phoneInput.setMBaseEditText(MainApplication.initSdkConfig().getPhone());
        }
        fromMine = getIntent().getBooleanExtra("isFromMine", false);
    }

    private void createRootLayout() {
        setTitle("验证码登录");
        setDividerVisibility(View.GONE);
        phoneInput = (MBaseEditTextView) findViewById(R.id.et_user_phone);
        verifyCodeInput = (MBaseEditTextView) findViewById(R.id.et_verify_code);
        sendCodeButton = (CountDownTimerButton) findViewById(R.id.btn_send);
        loginButton = (Button) findViewById(R.id.btn_login);
        loginText = (TextView) findViewById(R.id.tv_login);
        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        loginText.setOnClickListener(this);
        phoneInput.addTextWatcher(new VerifyPhoneWatcher(this));
        verifyCodeInput.addTextWatcher(new VerifyCodeWatcher(this));
        wechatLoginIcon = (ImageView) findViewById(R.id.iv_wechat_login);
        wechatLoginIcon.setOnClickListener(this);
    }

    void sendSms(String ticket, String randstr) {
        // Relies on the phone field set during the btn_send click; ticket and randstr are passed
        // through unchanged.
        SendSmsRequestBean bean = new SendSmsRequestBean(phone, 1, ticket, randstr);
        UserCenterApi.sendSms(bean, new SmsCodeSendCallback(LoginSmsCodeActivity.this));
    }

    /**
     * Returns false with a toast for an empty phone or one that PhoneUtils.isMobileNumber rejects;
     * on success, phone stays set for sendSms.
     */
    private boolean initTitlebar() {
        phone = phoneInput.getMBaseEditText();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return false;
        } else {
            if (!(PhoneUtils.isMobileNumber(phone))) {
                ToastUtils.show("请输入正确的手机号");
                return false;
            }
        }
        return true;
    }

    private void loginWithCode(String phone, String code) {
        // An empty phone is reported before an empty code, so with both empty only the phone
        // prompt shows. The callback also receives the phone and code.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
        } else {
            LoginRequestBean loginRequestBean = new LoginRequestBean();
            loginRequestBean.setMobileNo(phone);
            loginRequestBean.setAuthCode(code);
            UserCenterApi.login(loginRequestBean, new LoginSmsCodeVerifyCallback(this, phone, code));
        }
    }

    final void updateLoginButton() {
        String userName = phoneInput.getMBaseEditText();
        String password = verifyCodeInput.getMBaseEditText();

        // The code needs at least 4 characters here, so an 11-character phone with a 3-character
        // code keeps the button disabled.
        if (!TextUtils.isEmpty(userName) && userName.length() >= 11 && !TextUtils.isEmpty(password) && password.length() >= 4) {
            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.btn_login_bg);
            loginButton.setTextColor(getResources().getColor(R.color.white));
            // Reaching both thresholds also clicks the button, which goes through onClick, so a
            // valid phone and code are submitted without a tap; each call that still meets the
            // thresholds clicks again.
            loginButton.performClick();
        } else {
            loginButton.setEnabled(false);
            loginButton.setBackgroundResource(R.drawable.btn_unenable);
            loginButton.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    static final void handleClick(LoginSmsCodeActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both inputs are read again here rather than relying on the stored fields, since
                // phone may still hold the value from an earlier send.
                activity.smsCode = activity.verifyCodeInput.getMBaseEditText();
                activity.phone = activity.phoneInput.getMBaseEditText();
                activity.loginWithCode(activity.phone, activity.smsCode);
                break;
            case R.id.btn_send:
                // A failed phone check stops here, so neither the permission check nor the SMS
                // request is made.
                if (!activity.initTitlebar()) {
                    return;
                }
                PermissionHelper.getInstance().verify(activity, new LoginSmsCodeErrorListener(activity));
                break;
            case R.id.iv_wechat_login:
                activity.wechatLogin.loginWeChat();
                break;
            case R.id.tv_login:
                // Opens password login and finishes this screen, so it is removed from the back
                // stack.
                ActivityNavigator.startLoginActivity(activity);
                activity.finish();
                break;
        }
    }

    // The click body runs through the click aspect's closure
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        TaskDispatcher.getInstance().dispatch(new LoginSmsCodeClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected void onTitlebarBack() {
        super.onTitlebarBack();
        // fromMine is checked first, so with both flags set the user lands on main tab position 3;
        // with neither flag set, the screen just closes.
        if (fromMine) {
            ActivityNavigator.startMainActivityAtPosition(LoginSmsCodeActivity.this, 3);
            finish();
        } else {
            if (fromCommLoginOut) {
                ActivityNavigator.startMainActivity(LoginSmsCodeActivity.this);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing back while fromCommLoginOut is set opens the main activity and consumes the
        // event without finishing this screen; every other key goes to the base class.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            if(fromCommLoginOut){
                ActivityNavigator.startMainActivity(LoginSmsCodeActivity.this);
                return true;
            }else
                return super.onKeyUp(keyCode,event);
        }
        return super.onKeyUp(keyCode,event);
    }
}
