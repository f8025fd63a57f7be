/*
 * Lets a user reset a password with a phone number, an SMS code and a new password. When the
 * screen is opened with isFromUserInfo, the user instead changes the password, with the phone
 * field hidden and prefilled from MainApplication. updateButtonState enables the submit button
 * only once all three inputs reach minimum lengths. Clicks pass through TaskDispatcher to
 * handleClick. There, the send button validates the phone (storing it in the phone field) and runs
 * a permission check, and the submit button validates the inputs and calls registerMerchant.
 * Network replies are handled by separate callback objects that receive this activity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.LoginRequestBean;
import com.pelvario.ttb.usercenter.bean.RegisterRequestBean;
import com.pelvario.ttb.usercenter.bean.SendSmsRequestBean;
import com.pelvario.ttb.util.PermissionHelper;
import com.pelvario.utillibrary.utils.KeyboardObserver;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.utillibrary.utils.ValidateUtils;
import com.pelvario.viewlibrary.views.CountDownTimerButton;
import com.pelvario.viewlibrary.views.MBaseEditTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgetActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private MBaseEditTextView phoneInput;
    MBaseEditTextView passwordInput;

    private Button registerButton;
    private CheckBox showPasswordCheckBox;

    CountDownTimerButton sendCodeButton;

    private MBaseEditTextView verifyCodeInput;
    /**
     * Read from the intent extra of the same name in createRootLayout; false when the extra is
     * absent.
     */
    private boolean isFromUserInfo = false; // 用于判断是重设密码还是修改密码

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_forget);
        // createRootLayout must run first, because it finds the views that initTitlebar writes
        // into.
        createRootLayout();
        initTitlebar();
    }

    private void createRootLayout() {
        isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false); // 用于判断是谁转进来的
        String tittle = getIntent().getStringExtra("tittle");

        setTitleText(tittle);
        setDividerVisibility(View.GONE);

        phoneInput = (MBaseEditTextView) findViewById(R.id.et_user_phone);
        passwordInput = (MBaseEditTextView) findViewById(R.id.et_password);
        registerButton = (Button) findViewById(R.id.btn_register);
        registerButton.setOnClickListener(this);

        showPasswordCheckBox = (CheckBox) findViewById(R.id.ck_show_password);
        showPasswordCheckBox.setOnCheckedChangeListener(new ForgetSwitchListener(this));

        sendCodeButton = (CountDownTimerButton) findViewById(R.id.btn_send);
        sendCodeButton.setOnClickListener(this);

        verifyCodeInput = (MBaseEditTextView) findViewById(R.id.et_verify_code);

        // In the change-password mode the phone input is hidden, yet validatePhone and
        // updateButtonState still read it. It therefore only passes if initTitlebar prefilled a
        // stored phone.
        if(isFromUserInfo) {
            passwordInput.setEditHint("确认新密码");
            phoneInput.setVisibility(View.GONE);

            showPasswordCheckBox.setChecked(true); // 显示密码
            registerButton.setText("确定");
        }else {
            phoneInput.setVisibility(View.VISIBLE);
        }

        // Watchers are attached after the mode setup, so setChecked and setText above happen
        // before any watcher is registered.
        phoneInput.addTextWatcher(new ForgetPhoneWatcher(this));

        verifyCodeInput.addTextWatcher(new ForgetVerifyWatcher(this));

        passwordInput.addTextWatcher(new ForgetPasswordWatcher(this));

    }

    /**
     * Prefills the phone from MainApplication when one is stored. This runs after the watchers are
     * attached, so the text change reaches ForgetPhoneWatcher.
     */
    private void initTitlebar() {
        if (!TextUtils.isEmpty(MainApplication.getInstance().getPhone())) {
            phoneInput.setMBaseEditText(MainApplication.getInstance().getPhone());
        }
    }

    /**
     * Uses the phone field, not the input, so validatePhone must have run first, as it does on the
     * btn_send path in handleClick. The constant 2 is passed to SendSmsRequestBean as is.
     */
    void sendSmsCode(String type, String imgCode) {
        KeyboardObserver.hideSoftInput(verifyCodeInput);
        SendSmsRequestBean requestBean = new SendSmsRequestBean(phone, 2, type, imgCode);

        UserCenterApi.sendSms(requestBean,
                new ForgetVerifyCallback(this)
        );


    }


    /**
     * Set by validatePhone and read by sendSmsCode; starts empty.
     */
    String phone = "";

    /**
     * Stores the input in phone before any check, so the field changes even when validation fails.
     * It then rejects empty text and anything ValidateUtils.isPhoneNumber refuses, showing a toast
     * with the reason.
     */
    private boolean validatePhone() {

        phone = phoneInput.getMBaseEditText();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return false;
        }
        if (!ValidateUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return false;
        }
        return true;
    }


    /**
     * Checks in a fixed order and stops at the first failure: phone, then verification code, then
     * password. Only the exact empty string counts as missing.
     */
    private void submitRegister() {

        // This local shadows the phone field; validatePhone below still overwrites the field with
        // the same input.
        String phone = phoneInput.getMBaseEditText();
        String password = passwordInput.getMBaseEditText();
        String tempCode = verifyCodeInput.getMBaseEditText();

        if (!validatePhone()) {
            return;
        }

        if ("".equals(tempCode)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        else if ("".equals(password)) {
            ToastUtils.show("请输入密码");
            return;
        }

        RegisterRequestBean requestBean = new RegisterRequestBean(phone, password, tempCode, "");
        // The request's fourth argument is empty, and ForgetResetCallback receives the phone and
        // password alongside the activity.
        UserCenterApi.registerMerchant(requestBean,
                new ForgetResetCallback(this, phone, password)
        );
    }

    /**
     * 提交登录
     */
    final void login(String account, String pwd) {

        // Sends the credentials to UserCenterApi.login; ForgetLoginCallback handles the reply.
        UserCenterApi.login(new LoginRequestBean(account, pwd), new ForgetLoginCallback(this));
    }

    /**
     * Enables the button only when the phone has at least 11 chars, the password at least 6 and
     * the code at least 4. For example, an 11-char phone, a 5-char password and a 4-char code
     * leave it disabled, because the password is one short. Only lengths are checked, not content.
     */
    final void updateButtonState() {

        String phoneStr = phoneInput.getMBaseEditText();
        String passwordStr = passwordInput.getMBaseEditText();
        String verifyCodeStr = verifyCodeInput.getMBaseEditText();

        if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() >= 11
                && !TextUtils.isEmpty(passwordStr) && passwordStr.length() >= 6
                && !TextUtils.isEmpty(verifyCodeStr) && verifyCodeStr.length() >= 4

                ) {
            registerButton.setEnabled(true);
            registerButton.setBackgroundResource(R.drawable.btn_login_bg);
            registerButton.setTextColor(getResources().getColor(R.color.white));

        } else {
            registerButton.setEnabled(false);
            registerButton.setBackgroundResource(R.drawable.btn_unenable);
            registerButton.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Filled by the static block at class load and reused by every onClick call.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;    //调用点

    static {
        initJoinPoints();
    }

    /**
     * Describes onClick(View) once, so each click only builds a dynamic JoinPoint from it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ForgetActivity.java", ForgetActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1" ,
                        "onClick",  //目标方法
                        "com.pelvario.ttb.usercenter.ui.ForgetActivity", // 目标方法所在类
                        "android.view.View",   ///目标方法参数
                        "view",
                        "",
                        "void"),
                259);

    }

    /*
OnClick target 方法
 */
    static final void handleClick(ForgetActivity object, View view, JoinPoint joinPoint) {

        // Any view id other than the two buttons does nothing.
        switch (view.getId()) {
            case R.id.btn_register:
                object.submitRegister();
                break;
            case R.id.btn_send:
                if (!object.validatePhone()) {
                    return;
                }
                // The permission check runs only after the phone validates, so the phone field
                // already holds the number when ForgetActivityErrorListener gets the activity.
                PermissionHelper.getInstance().verify(object, new ForgetActivityErrorListener(object));
                break;
        }
    }
    @Override
    public void onClick(View view) {

        // Wraps this activity, the view and the JoinPoint into ForgetActivityClickClosure and
        // hands it to TaskDispatcher's aspect instance instead of acting directly.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        TaskDispatcher.aspectOf().dispatch(new ForgetActivityClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));

    }

}
