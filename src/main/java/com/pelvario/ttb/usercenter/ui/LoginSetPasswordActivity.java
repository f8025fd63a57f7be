/*
 * Password setup screen that finishes an SMS login. The phone number and SMS code arrive as intent
 * extras, and the login button runs submit. submit checks both password entries and the agreement
 * box before sending phone, password and code through UserCenterApi.login with
 * LoginSetPasswordCallback. The service link opens the user agreement page in a web view. Clicks
 * are wrapped in an AspectJ join point and dispatched via TaskDispatcher, and handleClick maps
 * view ids to actions.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.LoginRequestBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.views.MBaseEditTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginSetPasswordActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    MBaseEditTextView passwordInput, confirmPasswordInput;
    private Button loginButton;
    private CheckBox showPasswordCheckBox, showConfirmPasswordCheckBox, agreeCheckBox;
    private TextView serviceText;
    private String password, confirmPassword, userPhone, smsCode;

    static {
        // Class-load initializer; it must set onClickStaticPart before onClick builds a join point
        // from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LoginSetPasswordActivity.java", LoginSetPasswordActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.LoginSetPasswordActivity", "android.view.View", "view", "", "void"), 142);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_login_sms_set_password);
        createRootLayout();
        // Runs after the views are bound; getStringExtra leaves userPhone or smsCode null when the
        // launching intent omits them.
        initTitlebar();
    }

    private void createRootLayout() {
        setTitle("设置密码");
        passwordInput = (MBaseEditTextView) findViewById(R.id.et_password);
        confirmPasswordInput = (MBaseEditTextView) findViewById(R.id.et_confirm_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        showPasswordCheckBox = (CheckBox) findViewById(R.id.ck_show_password);
        showConfirmPasswordCheckBox = (CheckBox) findViewById(R.id.ck_confirm_show_password);
        showPasswordCheckBox.setOnCheckedChangeListener(new SetPasswordFirstCheckedListener(this));
        showConfirmPasswordCheckBox.setOnCheckedChangeListener(new SetPasswordSecondCheckedListener(this));
        agreeCheckBox = (CheckBox) findViewById(R.id.ck_agree);
        serviceText = (TextView) findViewById(R.id.tv_service);
        serviceText.setOnClickListener(this);
    }

    private void initTitlebar() {
        userPhone = getIntent().getStringExtra("userPhone");
        smsCode = getIntent().getStringExtra("smsCode");
    }

    private void submit() {
        password = passwordInput.getMBaseEditText();
        confirmPassword = confirmPasswordInput.getMBaseEditText();
        // Checks run in a fixed order and stop at the first failure: empty password, empty
        // confirmation, mismatch, then the agreement box. A request is sent only when all of them
        // pass.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
        } else {
            // An empty confirmation shows the same prompt as an empty password.
            if (TextUtils.isEmpty(confirmPassword)) {
                ToastUtils.show("请输入密码");
                return;
            }
            // equals compares exactly, so "abc123" against "abc124", or a trailing space in one
            // entry, makes the entries differ and blocks the request.
            if (!password.equals(confirmPassword)) {
                ToastUtils.show("两次密码不一样");
                return;
            }
            if (!agreeCheckBox.isChecked()) {
                ToastUtils.show("请勾选同意按钮");
                return;
            }
            registerAccount(userPhone, password, smsCode);
        }
    }

    /**
     * Uses the three-argument LoginRequestBean with phone, password and SMS code, so the login
     * call receives all three together.
     */
    private void registerAccount(String phone, String password, String code) {
        LoginRequestBean loginRequestBean = new LoginRequestBean(phone, password, code);
        UserCenterApi.login(loginRequestBean, new LoginSetPasswordCallback(this));
    }

    static final void handleClick(LoginSetPasswordActivity activity, View view, JoinPoint joinPoint) {
        // Ids other than btn_login and tv_service fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.btn_login:
                activity.submit();
                break;
            case R.id.tv_service:
                ActivityNavigator.startWebViewActivity(activity, ApiEndpoints.userAgreementUrl());
                break;
        }
    }

    // The click body runs through the click aspect's closure
    @Override
    public void onClick(View view) {
        // Each click gets its own join point, with this activity as this and target and the view
        // as its single argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        TaskDispatcher.getInstance().dispatch(new LoginSetPasswordClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * This consumes every key release except back, so the default key-up handling only runs for
     * back on this screen.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

}
