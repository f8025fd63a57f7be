/*
 * Fingerprint verification screen. The setting button starts authentication through FingerManager,
 * using the pay-prompt string, default FingerprintOptions, and separate callbacks for the
 * verification result and the dialog. The password text opens PayPwdValidateActivity instead.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.fingerprint.FingerManager;
import com.pelvario.ttb.fingerprint.FingerprintOptions;

public class WalletFingerActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    /**
     * 视图
     */
    private TextView pwdText;
    private Button settingButton;
    FingerManager fingerprintHelper;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_wallet_finger);
        createRootLayout();
        // Created in initViews, so it already exists before any click can call
        // startFingerprintAuth.
        fingerprintHelper = new FingerManager(this);
    }

    private void createRootLayout() {
        setTitleText("指纹验证");
        settingButton = (Button) findViewById(R.id.btn_setting);
        settingButton.setOnClickListener(this);
        pwdText = (TextView) findViewById(R.id.tv_pwd);
        pwdText.setOnClickListener(this);
    }

    private void startFingerprintAuth() {
        // Both callbacks receive this activity, and each reports through it.
        fingerprintHelper.startAuthentication(this,
                new WalletFingerVerifyCallback(this),
                getString(R.string.app_use_fingerprint_pay),
                new FingerprintOptions(),
                new WalletFingerDialogCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting:
                startFingerprintAuth();
                break;
            case R.id.tv_pwd:
                // Opens the pay-password check instead of the fingerprint check. This screen stays
                // on the back stack.
                startActivity(new Intent(this, PayPwdValidateActivity.class));
                break;
        }
    }
}
