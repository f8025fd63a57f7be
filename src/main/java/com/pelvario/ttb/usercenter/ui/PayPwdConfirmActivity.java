/*
 * Second entry of the pay password: the user retypes it and, if it matches the first entry, the
 * password is sent to the server. createRootLayout reads the pwd and code extras put in by
 * PayPwdActivity, hooks up the input listener and the login button, and posts a delayed task on
 * the code view. On the login tap onClick0 compares pwd with confirmedPwd and either shows an
 * error toast or calls initTitlebar, which shows loading and calls UserCenterApi.setPayPwd.
 * verifyFingerprint runs a FingerManager check against pwd.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jalsato.widget.ValidationCodeView;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.fingerprint.FingerManager;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.SetPayPwdRequestBean;
import com.pelvario.utillibrary.utils.ClickAspect;
import com.pelvario.utillibrary.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayPwdConfirmActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    FingerManager fingerprintManager;
    ValidationCodeView codeView;
    Button loginButton;
    /**
     * The retyped value, compared against pwd on the login tap.
     */
    String confirmedPwd;
    private String pwd;
    private String code;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PayPwdConfirmActivity.java", PayPwdConfirmActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.PayPwdConfirmActivity",
                        "android.view.View", "v", "", "void"), 112);
    }

    @Override
    protected void initViews(Bundle savedInInstanceState) {
        super.initViews(savedInInstanceState);
        setContentView(R.layout.usercenter_activity_set_pay_pwd_cofirm);
        // Fills pwd and code, which the login tap and the set request read, so it has to run
        // before any tap.
        createRootLayout();
        fingerprintManager = new FingerManager(this);
    }

    private void createRootLayout() {
        setTitleText("");
        pwd = getIntent().getStringExtra("pwd");
        code = getIntent().getStringExtra("code");
        codeView = (ValidationCodeView) findViewById(R.id.codeView);
        loginButton = (Button) findViewById(R.id.btn_login);
        codeView.setOnInputCompletedListener(new PayPwdConfirmCodeListener(this));
        loginButton.setOnClickListener(this);
        codeView.postDelayed(new PayPwdConfirmHideKeyboardTask(this), 100L);
    }

    /**
     * Shows loading, then sends the code and the first-entry password together in one
     * SetPayPwdRequestBean; PayPwdConfirmCallback gets the result.
     */
    private void initTitlebar() {
        showLoading();
        UserCenterApi.setPayPwd(new SetPayPwdRequestBean(code, pwd)
                , new PayPwdConfirmCallback(this));
    }

    final void verifyFingerprint() {
        fingerprintManager.startFingerprintCheck(pwd, new PayPwdConfirmFingerprintCallback(this));
    }

    static final void onClick0(PayPwdConfirmActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.btn_login) {
            // equals is called on pwd, so a null confirmedPwd counts as a mismatch. For example,
            // pwd 123456 with confirmedPwd 123457 shows the toast, which says the two entries
            // differ and asks for them again, and no request is sent.
            if (!activity.pwd.equals(activity.confirmedPwd)) {
                ToastUtils.showError("两次密码不一致,请重新输入");
                return;
            }
            activity.initTitlebar();
        }

    }

    @Override
    public void onClick(View view) {
        // The click is run through the click aspect, which calls onClick0
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new PayPwdConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
    }


}
