/*
 * Pay password check screen: the user enters the current pay password for server verification and
 * can jump to the forgotten-password screen. initViews inflates the layout, wires the code view,
 * login button and forget link in createRootLayout, creates a FingerManager and posts a delayed
 * task on the code view. The login tap calls initTitlebar, which sends pwd to
 * UserCenterApi.verifyPayPwd. verifyFingerprint instead shows loading and runs a fingerprint check
 * with pwd. The fromFingerOutDate flag is read from the starting intent.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalsato.widget.ValidationCodeView;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.fingerprint.FingerManager;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayPwdValidateActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    FingerManager fingerprintManager;
    ValidationCodeView codeView;
    String pwd;
    Button loginButton;
    private TextView forgetPwdView;
    /**
     * True only when the starting intent carries isFromFingerOutDate set to true; a missing extra
     * leaves it false.
     */
    boolean fromFingerOutDate = false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PayPwdValidateActivity.java", PayPwdValidateActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.PayPwdValidateActivity",
                        "android.view.View", "v", "", "void"), 118);
    }

    @Override
    protected void initViews(Bundle savedInInstanceState) {
        super.initViews(savedInInstanceState);
        setContentView(R.layout.usercenter_activity_pwd);
        // Must come before the postDelayed call below, which uses the codeView this method
        // assigns.
        createRootLayout();
        fingerprintManager = new FingerManager(this);
        // Waits 100 ms on the code view's queue, so the task runs once the view is attached.
        codeView.postDelayed(new PayPwdValidateFocusRunnable(this), 100L);
    }

    private void createRootLayout() {
        setTitleText("");
        codeView = (ValidationCodeView) findViewById(R.id.codeView);
        codeView.setOnInputCompletedListener(new PayPwdValidateCodeListener(this));
        loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        forgetPwdView = (TextView) findViewById(R.id.tv_forget_password);
        forgetPwdView.setOnClickListener(this);
        fromFingerOutDate = getIntent().getBooleanExtra("isFromFingerOutDate",false);
    }

    /**
     * Sends pwd as it is held, with no loading indicator, unlike verifyFingerprint.
     */
    private void initTitlebar() {
        UserCenterApi.verifyPayPwd(pwd, new PayPwdValidateCallback(this));
    }

    final void verifyFingerprint() {
        showLoading();
        fingerprintManager.startFingerprintCheck(pwd, new PayPwdValidateFingerprintCallback(this));
    }

    /**
     * The login button verifies the password, the forget link opens ForgetPayPasswordActivity, and
     * any other id is ignored.
     */
    static final void onClick0(PayPwdValidateActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.btn_login) {
            activity.initTitlebar();
        } else if (id == R.id.tv_forget_password) {
            activity.startActivity(new Intent(activity, ForgetPayPasswordActivity.class));
        }

    }

    @Override
    public void onClick(View view) {
        // The click is run through the click aspect, which calls onClick0
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new PayPwdValidateClickClosure(args).linkClosureAndJoinPoint(69648));
    }


}
