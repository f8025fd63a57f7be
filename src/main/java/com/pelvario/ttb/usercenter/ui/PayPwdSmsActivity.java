/*
 * SMS check screen: it shows the phone number from the SDK config, sends a code to it and checks
 * the code the user types. The send button and the code view get their own listener objects rather
 * than this activity. sendSms and checkAuthCode are reachable through two static forwarders. Each
 * builds a request with that same phone number and the value 6 and hands it to UserCenterApi with
 * a callback that holds this activity. The click-aspect onClick path has no branches here.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalsato.widget.ValidationCodeView;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.CheckAuthCodeRequestBean;
import com.pelvario.ttb.usercenter.bean.SendSmsRequestBean;
import com.pelvario.utillibrary.utils.ClickAspect;
import com.pelvario.viewlibrary.views.CountDownTimerButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayPwdSmsActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    CountDownTimerButton sendCodeButton;
    private TextView phoneView;
    ValidationCodeView codeView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PayPwdSmsActivity.java", PayPwdSmsActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.PayPwdSmsActivity",
                        "android.view.View", "v", "", "void"), 122);
    }

    /**
     * Static forwarder that runs checkAuthCode on the given activity.
     */
    static void access$2900(PayPwdSmsActivity activity, String smsCode) {
        activity.checkAuthCode(smsCode);
    }

    /**
     * Static forwarder that runs sendSms on the given activity, passing both strings through
     * unchanged.
     */
    static void access$3000(PayPwdSmsActivity activity, String callback, String inputCode) {
        activity.sendSms(callback, inputCode);
    }

    @Override
    protected void initViews(Bundle savedInInstanceState) {
        super.initViews(savedInInstanceState);
        setContentView(R.layout.usercenter_activity_sms_code);
        createRootLayout();
    }

    private void createRootLayout() {
        // The title reads as security verification.
        setTitleText("安全验证");
        sendCodeButton = (CountDownTimerButton) findViewById(R.id.btn_send);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        // The number shown here is the one sendSms and checkAuthCode send; all three read it from
        // initSdkConfig.
        phoneView.setText(MainApplication.initSdkConfig().getPhone());
        // The countdown button gets its own listener instead of this activity, so its taps do not
        // go through onClick.
        sendCodeButton.setOnClickListener(new PayPwdSmsClickListener(this));
        codeView = (ValidationCodeView) findViewById(R.id.codeView);
        codeView.setOnInputCompletedListener(new PayPwdSmsCodeListener(this));
    }

    /**
     * Packs the phone, the value 6, callback and inputCode into one SendSmsRequestBean; the
     * response goes to PayPwdSmsSendCallback.
     */
    void sendSms(String callback, String inputCode) {
        UserCenterApi.sendSms(new SendSmsRequestBean(MainApplication.initSdkConfig().getPhone()
                , 6, callback,inputCode), new PayPwdSmsSendCallback(this));
    }

    /**
     * The argument order differs from sendSms: code first, then phone, then 6. The entered code is
     * also handed to PayPwdSmsVerifyCallback, so it is at hand when the response arrives.
     */
    void checkAuthCode(String smsCode) {
        UserCenterApi.checkAuthCode(new CheckAuthCodeRequestBean(smsCode
                , MainApplication.initSdkConfig().getPhone(), 6)
                , new PayPwdSmsVerifyCallback(this, smsCode));
    }


    @Override
    public void onClick(View view) {
        // The click is run through the click aspect, which calls onClick0
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new PayPwdSmsAspectClosure(args).linkClosureAndJoinPoint(69648));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    static final void onClick0(PayPwdSmsActivity activity, View view, JoinPoint joinPoint) {
    }
}
