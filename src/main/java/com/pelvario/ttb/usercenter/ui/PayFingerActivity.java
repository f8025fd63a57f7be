/*
 * Screen that lets the user turn on fingerprint payment or skip it. A tap on the setting button
 * starts fingerprint authentication through a FingerManager, with a result callback, the
 * fingerprint-pay prompt text and a second callback. A tap on skip opens the main activity at
 * position 3. Clicks pass through the click aspect before the static onClick0 dispatcher acts on
 * them. The manager is created in initViews and released in onPause, and the back key is swallowed
 * so the screen is left only through its buttons.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.fingerprint.FingerManager;
import com.pelvario.ttb.fingerprint.FingerprintOptions;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayFingerActivity extends ConsumerActivity implements View.OnClickListener {
    /**
     * Join point shape for onClick, built once by the static initializer, so each click only has
     * to bind this, the target and the view to it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Created in initViews and released in onPause; unregisterEventBus uses it, so it must exist
     * before the setting button is tapped.
     */
    FingerManager manager;
    private Button settingButton;
    private TextView skipView;
    String fingerManagerTag = "FingerManager";

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PayFingerActivity.java", PayFingerActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.PayFingerActivity",
                        "android.view.View", "v", "", "void"), 93);
    }

    @Override
    protected void initViews(Bundle savedInInstanceState) {
        super.initViews(savedInInstanceState);
        setContentView(R.layout.usercenter_activity_set_pay_finger);
        registerEventBus();
        manager = new FingerManager(this);
    }

    /**
     * Looks up the two tappable views and makes this activity their click listener, so both taps
     * reach onClick.
     */
    private void registerEventBus() {
        settingButton = (Button) findViewById(R.id.btn_setting);
        settingButton.setOnClickListener(this);
        skipView = (TextView) findViewById(R.id.tv_skip);
        skipView.setOnClickListener(this);
    }

    /**
     * Starts fingerprint authentication on this activity with a result callback, the
     * fingerprint-pay prompt string, default FingerprintOptions and a second callback; it runs
     * only from the setting button.
     */
    private void unregisterEventBus() {
        manager.startAuthentication(PayFingerActivity.this
                , new PayFingerResultCallback(this)
                , getString(R.string.app_use_fingerprint_pay)
                , new FingerprintOptions()
                , new PayFingerEmptyCallback(this));
    }

    @Override
    public void onClick(View view) {
        // The click is run through the click aspect, which calls onClick0
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new PayFingerClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static, so the closure can call it with the activity passed in; any id other than the two
     * buttons does nothing.
     */
    static final void onClick0(PayFingerActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_setting:
                activity.unregisterEventBus();
                break;
            case R.id.tv_skip:
                ActivityNavigator.startMainActivityAtPosition(activity, 3);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases the manager each time the screen is paused; authentication has to be started
        // again by another tap on the setting button.
        manager.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops it from closing the screen; every other key falls through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
