/*
 * Binds a phone number to a WeChat login. The phone and code fields each get a watcher, and
 * updateLoginButton enables the login button only for a phone of 11 or more characters and a code
 * of 4 or more. Clicks on send, login and the login link go through the registered click aspect to
 * onClickAdvice. Send validates the phone and then runs PermissionHelper.verify; login checks both
 * fields and posts phone, code and the intent's "code" extra to UserCenterApi.wxLogin. Back opens
 * the main screen when fromLogin is true.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.SendSmsRequestBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.ttb.util.PermissionHelper;
import com.pelvario.utillibrary.utils.AspectUtil;
import com.pelvario.utillibrary.utils.MessageUtils;
import com.pelvario.utillibrary.utils.PhoneUtils;
import com.pelvario.viewlibrary.views.CountDownTimerButton;
import com.pelvario.viewlibrary.views.MBaseEditTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

/**
 * 微信绑定手机号页面
 */
public class WechatBindPhoneActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    /**
     * Made once in the static block; each onClick wraps it in a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * 输入手机号码
     */
    private MBaseEditTextView phoneEdit;
    /**
     * 输入验证码
     */
    private MBaseEditTextView verifyCodeEdit;
    /**
     * 验证码按钮
     */
    CountDownTimerButton sendCodeButton;
    /**
     * 登录按钮
     */
    private Button loginButton;
    /**
     * 手机号码
     */
    private String phoneNumber;
    /**
     * 验证码
     */
    private String verifyCode;
    /**
     * 是否是登陆进入
     */
    private boolean fromLogin = false;
    /**
     * 短信是否已经发送
     */
    boolean smsSent = false;

    /**
     * The "code" extra of the launching intent, read in initViews and sent with the bind request;
     * it is null if the intent has no such extra.
     */
    String intentCode = "";


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.usercenter_activity_wechat_bind);
        // Must come after setContentView, since it looks up views in that layout, and before the
        // prefill, which uses phoneEdit.
        createRootLayout();
        // Prefills the phone field only when the SDK config holds a non-empty number.
        if (!TextUtils.isEmpty(MainApplication.initSdkConfig().getPhone())) {
            phoneEdit.setMBaseEditText(MainApplication.initSdkConfig().getPhone());
        }

        intentCode = getIntent().getStringExtra("code");
        // new Handler() here binds to the main looper, so the runnable runs on the UI thread 500
        // ms later.
        new Handler().postDelayed(new WechatBindPhoneFinishRunnable(this), 500L);

    }

    /**
     * 初始化视图
     */
    private void createRootLayout() {

        setTitle("绑定手机号");
        setDividerVisibility(View.GONE);

        // 初始化控件
        phoneEdit = (MBaseEditTextView) findViewById(R.id.et_user_phone);
        verifyCodeEdit = (MBaseEditTextView) findViewById(R.id.et_verify_code);
        sendCodeButton = (CountDownTimerButton) findViewById(R.id.btn_send);
        loginButton = (Button) findViewById(R.id.btn_login);

        // 绑定监听事件
        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        phoneEdit.addTextWatcher(new PhoneInputWatcher(this));
        verifyCodeEdit.addTextWatcher(new VerifyCodeInputWatcher(this));
    }


    /**
     * 获取短信验证码
     */
    void sendSmsCode(String type, String smsb) {
        // Sends the phoneNumber field, so validatePhoneNumber or a login click must have stored it
        // first; type and smsb come from the caller.
        SendSmsRequestBean params = new SendSmsRequestBean(phoneNumber, 4, type, smsb);
        UserCenterApi.sendSms(params, new WechatBindPhoneResponseCallback(this));
    }

    /**
     * 校验手机号
     */
    private boolean validatePhoneNumber() {
        // Stores the raw text in phoneNumber even when the checks below fail; sendSmsCode reads
        // that field later.
        phoneNumber = phoneEdit.getMBaseEditText();

        if (TextUtils.isEmpty(phoneNumber)) {
            MessageUtils.showHint("请输入手机号");
            return false;
        }

        if (!PhoneUtils.isMobileNumber(phoneNumber)) {
            MessageUtils.showHint("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 验证
     */
    private void validateAndBind(String phoneNumber, String verifyCode) {
        // Only emptiness is checked here; the format test in validatePhoneNumber does not run on
        // login.
        if (TextUtils.isEmpty(phoneNumber)) {
            MessageUtils.showHint("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            MessageUtils.showHint("请输入验证码");
            return;
        }

        //登录绑定手机号
        bindPhone();
    }

    /***
     * 绑定手机号
     */
    private void bindPhone() {
        // Reads both fields again instead of using the checked parameters; on a login click they
        // hold the same text.
        HashMap<String, String> request = new HashMap<>();
        request.put("mobileNo", phoneEdit.getMBaseEditText());
        request.put("authCode", verifyCodeEdit.getMBaseEditText());
        // A null intentCode is stored as a null value, which HashMap accepts.
        request.put("code", intentCode);
        UserCenterApi.wxLogin(request, new WechatBindLoginCallback(this));
    }


    /**
     * 更新登录按钮状态
     */
    final void updateLoginButton() {
        String phone = phoneEdit.getMBaseEditText();
        String code = verifyCodeEdit.getMBaseEditText();
        // For example, "12345678901" (11 characters) with "1234" enables the button; a
        // 10-character phone or a 3-character code disables it.
        if (TextUtils.isEmpty(phone) || phone.length() < 11 || TextUtils.isEmpty(code) || code.length() < 4) {
            loginButton.setEnabled(false);
            loginButton.setBackgroundResource(R.drawable.btn_unenable);
            loginButton.setTextColor(getResources().getColor(R.color.gray));
        } else {
            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.btn_login_bg);
            loginButton.setTextColor(getResources().getColor(R.color.white));
            // Enabling also clicks the button, so a valid pair starts the bind without a tap;
            // every call with valid input clicks again.
            loginButton.performClick();
        }
    }


    @Override
    public void onClick(View view) {
        /**
         * AOP点击事件拦截处理方法
         */
        AspectUtil.aspectOfRegisteredActivities().clickAspectd(new WechatBindPhoneClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(WechatBindPhoneActivity wechatBindPhoneActivity, View view, JoinPoint joinPoint) {
        // Ids other than the three listed do nothing.
        switch (view.getId()) {
            case R.id.btn_login:
                // Reads fresh text from both fields before checking, so the latest input is used.
                wechatBindPhoneActivity.verifyCode = wechatBindPhoneActivity.verifyCodeEdit.getMBaseEditText();
                wechatBindPhoneActivity.phoneNumber = wechatBindPhoneActivity.phoneEdit.getMBaseEditText();
                wechatBindPhoneActivity.validateAndBind(wechatBindPhoneActivity.phoneNumber, wechatBindPhoneActivity.verifyCode);
                break;
            case R.id.btn_send:
                // 校验手机号
                if (!wechatBindPhoneActivity.validatePhoneNumber()) {
                    // validatePhoneNumber has already shown the hint for a bad number.
                    return;
                }
                // The SMS step continues in WechatBindPhoneMessageListener, which
                // PermissionHelper.verify receives along with this activity.
                PermissionHelper.getInstance().verify(wechatBindPhoneActivity, new WechatBindPhoneMessageListener(wechatBindPhoneActivity));
                break;
            case R.id.tv_login:
                //去登录
                ActivityNavigator.startLoginActivity(wechatBindPhoneActivity);
                break;
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WechatBindPhoneActivity.java", WechatBindPhoneActivity.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.WechatBindPhoneActivity", "android.view.View", "view", "", "void"), 214);
    }

    static {
        initJoinPoints();
    }


    /**
     * titleBar的返回按钮点击
     */
    @Override
    protected void onTitlebarBack() {
        super.onTitlebarBack();
        // super runs first; the main screen opens only when fromLogin is true.
        if (fromLogin) {
            ActivityNavigator.startMainActivity(this);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back key-up with fromLogin set opens the main screen and consumes the event; every
        // other case returns the base result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (fromLogin) {
                    ActivityNavigator.startMainActivity(this);
                    return true;
                } else {
                    return super.onKeyUp(keyCode, event);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
