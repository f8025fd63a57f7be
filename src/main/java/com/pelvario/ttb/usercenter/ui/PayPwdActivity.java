/*
 * First entry of a pay password: the user types it into a ValidationCodeView and taps the button
 * to go on. initViews inflates the layout and calls registerEventBus, which reads the code extra,
 * wires the input listener and the button, and posts a delayed task on the code view. The login
 * tap, routed through the click aspect, opens PayPwdConfirmActivity with the pwd field and the
 * code extra, and the entry is typed a second time there. The back key is consumed.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.jalsato.widget.ValidationCodeView;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.R;
import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayPwdActivity extends ConsumerActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    ValidationCodeView codeView;
    Button loginButton;
    /**
     * Sent as the pwd extra on the login tap; it stays null until something assigns it.
     */
    String pwd;
    /**
     * The code extra this screen was started with, passed on unchanged to the confirm screen.
     */
    private String code;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PayPwdActivity.java", PayPwdActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.PayPwdActivity",
                        "android.view.View", "v", "", "void"), 60);
    }

    @Override
    protected void initViews(Bundle savedInInstanceState) {
        super.initViews(savedInInstanceState);
        setContentView(R.layout.usercenter_activity_set_pay_pwd);
        registerEventBus();
    }

    private void registerEventBus() {
        code = getIntent().getStringExtra("code");
        codeView = (ValidationCodeView) findViewById(R.id.vcv_pwd);
        loginButton = (Button) findViewById(R.id.btn_login);
        codeView.setOnInputCompletedListener(new PayPwdActivityCodeListener(this));
        codeView.setBackgroundColor(getResources().getColor(R.color.white));
        loginButton.setOnClickListener(this);
        // Delayed 100 ms on the code view's own queue, so the task runs after the layout set above
        // has been attached.
        codeView.postDelayed(new PayPwdActivityHideKeyboardTask(this), 100L);
    }

    @Override
    public void onClick(View view) {
        // The click is run through the click aspect, which calls onClick0
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new PayPwdActivityClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClick0(PayPwdActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        // Only the login button is handled; PayPwdConfirmActivity reads pwd and code back from
        // these same extra keys.
        if (id == R.id.btn_login) {
            Intent intent = new Intent(activity, PayPwdConfirmActivity.class);
            intent.putExtra("pwd", activity.pwd);
            intent.putExtra("code", activity.code);
            activity.startActivity(intent);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops it from closing this step; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
