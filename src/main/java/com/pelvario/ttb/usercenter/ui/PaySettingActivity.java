/*
 * Payment settings screen: it shows account status, opens the bind, unbind, modify and forgotten
 * pay password flows, and holds the fingerprint-pay switch. initViews builds the views in
 * initTitlebar and creates a FingerManager. onResume reloads user info through refreshStatus each
 * time the screen comes back, and onPause releases the fingerprint manager. A tap on the rl_alipay
 * row opens the bind screen when alipayAccount is empty; otherwise it shows a bottom sheet whose
 * two buttons have their own listeners. enableFingerprint starts fingerprint authentication with a
 * result callback and a cancel listener.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.fingerprint.FingerManager;
import com.pelvario.ttb.fingerprint.FingerprintOptions;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.ClickAspect;
import com.suke.widget.SwitchButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PaySettingActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    FingerManager fingerprintManager;
    /**
     * Holds the sheet built by the latest createRootLayout call; each call replaces it with a new
     * dialog.
     */
    BottomSheetDialog unbindDialog;
    private RelativeLayout alipayLayout;
    TextView statusView;
    private RelativeLayout forgetPwdLayout;
    private RelativeLayout modifyPwdLayout;
    private RelativeLayout fingerLayout;
    SwitchButton fingerSwitch;
    /**
     * Starts empty, so the rl_alipay row opens the bind screen until something stores an account
     * here.
     */
    String alipayAccount = "";

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PaySettingActivity.java", PaySettingActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.PaySettingActivity",
                        "android.view.View", "v", "", "void"), 209);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initViews on first start and again on every return, so the status is fetched
        // fresh each time, for example after coming back from AlipayBindActivity.
        refreshStatus();
    }

    @Override
    protected void initViews(Bundle savedInInstanceState) {
        super.initViews(savedInInstanceState);
        setContentView(R.layout.usercenter_activity_pay_setting);
        initTitlebar();
        fingerprintManager = new FingerManager(this);
        // Keeps the soft keyboard from opening when the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initTitlebar() {
        setTitleText("设置");
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_alipay);
        alipayLayout.setOnClickListener(this);
        statusView = (TextView) findViewById(R.id.tv_status);
        forgetPwdLayout = (RelativeLayout) findViewById(R.id.rl_forget_pwd);
        forgetPwdLayout.setOnClickListener(this);
        modifyPwdLayout = (RelativeLayout) findViewById(R.id.rl_modify_pwd);
        modifyPwdLayout.setOnClickListener(this);
        fingerSwitch = (SwitchButton) findViewById(R.id.sb_finger);
        // Restores the switch from a boolean stored under the session user id as a string; for
        // example, user id 42 reads key "42". A user with no stored entry gets false.
        fingerSwitch.setChecked(AppConfigManager.getInstance().getBoolean("" + MainApplication.initSdkConfig().getSessionUserId(), false));
        // The listener is attached after setChecked, so restoring the saved state is not reported
        // to it.
        fingerSwitch.setOnCheckedChangeListener(new PaySettingSwitchListener(this));
        fingerLayout = (RelativeLayout) findViewById(R.id.rl_finger);
        // The fingerprint row is hidden when the SDK config is not ready; the switch above is set
        // up either way.
        if (!MainApplication.initSdkConfig().isAppReady()) {
            fingerLayout.setVisibility(View.GONE);
        }
    }

    final void refreshStatus() {
        UserCenterApi.getUserInfo(new PaySettingAccountCallback(this));
    }

    /**
     * Builds and shows a new unbind bottom sheet on each call, with white backgrounds on both the
     * root and the content layout; each button gets a listener holding this activity.
     */
    public void createRootLayout() {
        View alipayLayout = View.inflate(this, R.layout.sheet_dialog_alipay_unbind, null);
        LinearLayout contentLayout = (LinearLayout) alipayLayout.findViewById(R.id.ll_content);
        contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
        alipayLayout.setBackgroundColor(getResources().getColor(R.color.white));
        Button unbindButton = (Button) alipayLayout.findViewById(R.id.btn_unbind);
        Button cancelButton = (Button) alipayLayout.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new PaySettingDismissListener(this));
        unbindButton.setOnClickListener(new PaySettingConfirmListener(this));
        unbindDialog = new BottomSheetDialog(this);
        unbindDialog.setContentView(alipayLayout);
        unbindDialog.show();
    }

    /**
     * Sends the unbind request; PaySettingUnbindCallback handles the outcome.
     */
    final void unbindAlipay() {
        UserCenterApi.requestBaseAction(new PaySettingUnbindCallback(this));
    }

    final void enableFingerprint() {
        // Loading is shown before authentication starts; the result callback and the cancel
        // listener both receive this activity.
        showLoading();
        fingerprintManager.startAuthentication(PaySettingActivity.this, new PaySettingFingerprintCallback(this)
                , getString(R.string.app_use_fingerprint_pay)
                , new FingerprintOptions()
                , new PaySettingFingerprintCancelListener(this));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases the manager on every pause; enableFingerprint must be called again to
        // authenticate.
        fingerprintManager.release();
    }

    static final void onClick0(PaySettingActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        // For example, with alipayAccount empty the tap opens AlipayBindActivity; with any account
        // text it shows the unbind sheet instead.
        if (id == R.id.rl_alipay) {
            if (TextUtils.isEmpty(activity.alipayAccount)) {
                activity.startActivity(new Intent(activity, AlipayBindActivity.class));
            } else {
                activity.createRootLayout();
            }
        } else if (id == R.id.rl_modify_pwd) {
            activity.startActivity(new Intent(activity, ModifyPayPasswordActivity.class));
        } else if (id == R.id.rl_forget_pwd) {
            activity.startActivity(new Intent(activity, ForgetPayPasswordActivity.class));
        }
    }

    @Override
    public void onClick(View view) {
        // The click is run through the click aspect, which calls onClick0
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new PaySettingClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
