/*
 * Resets the payment password with an SMS code and a new password. The phone input is filled from
 * MainApplication and cannot be edited. The send button validates the phone, records it in the
 * phone field and runs a permission check. The submit button validates phone, code and password,
 * then calls forgetPayPwd with only the code and password. updateButtonState gates the submit
 * button on code and password lengths alone, and replies go to separate callback objects that
 * receive this activity.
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
import com.pelvario.ttb.usercenter.bean.ForgetPayPwdRequest;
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

public class ForgetPayPasswordActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private MBaseEditTextView phoneInput;
    MBaseEditTextView passwordInput;

    private Button submitButton;
    private CheckBox showPasswordCheckBox;

    CountDownTimerButton sendCodeButton;

    private MBaseEditTextView verifyCodeInput;
    /**
     * Only its initializer assigns it in this class, so createRootLayout takes the branch that
     * shows the phone input.
     */
    private boolean isFromUserInfo = false; // 用于判断是重设密码还是修改密码

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_forget_pay);
        // createRootLayout must run first, because it finds phoneInput, which initTitlebar fills.
        createRootLayout();
        initTitlebar();
    }

    private void createRootLayout() {
        setTitleText("忘记支付密码");
        setDividerVisibility(View.GONE);

        phoneInput = (MBaseEditTextView) findViewById(R.id.et_user_phone);
        // Since the input is not editable, its text comes only from initTitlebar's prefill. If no
        // phone is stored, validatePhone fails and no code can be sent.
        phoneInput.setEnable(false); // 设置是否可编辑
        passwordInput = (MBaseEditTextView) findViewById(R.id.et_password);
        submitButton = (Button) findViewById(R.id.btn_register);
        submitButton.setOnClickListener(this);

        showPasswordCheckBox = (CheckBox) findViewById(R.id.ck_show_password);
        showPasswordCheckBox.setOnCheckedChangeListener(new ForgetPayPasswordCheckedListener(this));

        sendCodeButton = (CountDownTimerButton) findViewById(R.id.btn_send);
        sendCodeButton.setOnClickListener(this);

        verifyCodeInput = (MBaseEditTextView) findViewById(R.id.et_verify_code);

        if(isFromUserInfo) {
            phoneInput.setVisibility(View.GONE);

            showPasswordCheckBox.setChecked(true); // 显示密码
            submitButton.setText("确定");
        }else {
            phoneInput.setVisibility(View.VISIBLE);
        }

        // Watchers are added after the views are set up, so the prefill in initTitlebar is the
        // first text change they see.
        phoneInput.addTextWatcher(new ForgetPayPasswordPhoneWatcher(this));

        verifyCodeInput.addTextWatcher(new ForgetPayPasswordVerifyWatcher(this));

        passwordInput.addTextWatcher(new ForgetPayPasswordPasswordWatcher(this));

    }

    private void initTitlebar() {
        if (!TextUtils.isEmpty(MainApplication.getInstance().getPhone())) {
            phoneInput.setMBaseEditText(MainApplication.getInstance().getPhone());
        }
    }

    /**
     * Uses the phone field, so validatePhone must run first, as the btn_send path in handleClick
     * does. The constant 5 is passed to SendSmsRequestBean as is.
     */
    void sendSmsCode(String type, String imgCode) {
        KeyboardObserver.hideSoftInput(verifyCodeInput);
        SendSmsRequestBean requestBean = new SendSmsRequestBean(phone, 5, type, imgCode);

        UserCenterApi.sendSms(requestBean, new ForgetPayPasswordCallback(this));
    }


    /**
     * Set by validatePhone and read by sendSmsCode; starts empty.
     */
    String phone = "";

    /**
     * Stores the input in phone before checking, then rejects empty text and anything
     * ValidateUtils.isPhoneNumber refuses, with a toast.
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
     * The phone is still validated though the request does not include it. Checks stop at the
     * first failure: phone, then code, then password, with only the exact empty string counting as
     * missing.
     */
    private void submitResetPayPwd() {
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

        ForgetPayPwdRequest requestBean = new ForgetPayPwdRequest(tempCode, password);
        UserCenterApi.forgetPayPwd(
                requestBean,
                new ForgetPayPasswordSuccessCallback(this)
        );
    }

    /**
     * The phone is not part of this test. For example, a 6-char password and a 4-char code enable
     * the button even with an empty phone; submitting then stops at validatePhone.
     */
    final void updateButtonState() {

        String phoneStr = phoneInput.getMBaseEditText();
        String passwordStr = passwordInput.getMBaseEditText();
        String verifyCodeStr = verifyCodeInput.getMBaseEditText();

        if (!TextUtils.isEmpty(passwordStr) && passwordStr.length() >= 6
                && !TextUtils.isEmpty(verifyCodeStr) && verifyCodeStr.length() >= 4

                ) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.btn_login_bg);
            submitButton.setTextColor(getResources().getColor(R.color.white));

        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.btn_unenable);
            submitButton.setTextColor(getResources().getColor(R.color.gray));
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
        Factory factory = new Factory("ForgetPayPasswordActivity.java", ForgetPayPasswordActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1" ,
                        "onClick",  //目标方法
                        "com.pelvario.ttb.usercenter.ui.ForgetPayPasswordActivity", // 目标方法所在类
                        "android.view.View",   ///目标方法参数
                        "view",
                        "",
                        "void"),
                229);

    }

    static final void handleClick(ForgetPayPasswordActivity object, View view, JoinPoint joinPoint) {

        // Any view id other than the two buttons does nothing.
        switch (view.getId()) {
            case R.id.btn_register:
                object.submitResetPayPwd();
                break;
            case R.id.btn_send:
                if (!object.validatePhone()) {
                    return;
                }
                // Reached only with a valid phone, so the phone field holds it when
                // ForgetPayPasswordErrorListener gets the activity.
                PermissionHelper.getInstance().verify(object, new ForgetPayPasswordErrorListener(object));
                break;
        }
    }


    @Override
    public void onClick(View view) {

        // Wraps this activity, the view and the JoinPoint into ForgetPayPasswordClickClosure and
        // hands it to TaskDispatcher's aspect instance instead of acting directly.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        TaskDispatcher.aspectOf().dispatch(new ForgetPayPasswordClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));

    }
}
