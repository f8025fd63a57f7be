/*
 * Lazily created singleton that opens the captcha dialog. verify builds a new dialog on every call
 * and wires in the cancel and result listeners. The result listener passes a successful
 * verification on to the supplied ErrorListener.
 */
package com.pelvario.ttb.util;

import android.content.Context;

import com.tencent.captchasdk.TCaptchaDialog;

public class PermissionHelper {

    private static PermissionHelper instance;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * Holds the most recently shown dialog; each verify call replaces it.
     */
    TCaptchaDialog captchaDialog;

    // 验证
    public void verify(Context context, ErrorListener callback) {
        // 验证码的appid
        String captchaAppId = "YOUR_CAPTCHA_APP_ID";
        boolean bundleEnable = true;
        String appName = null;

        captchaDialog = new TCaptchaDialog(context, bundleEnable, new CaptchaCancelListener(this), captchaAppId, new CaptchaResultListener(this, callback), appName);
        captchaDialog.show();
    }

    /**
     * Called only on a successful result, with the randstr and ticket values taken from the
     * captcha JSON.
     */
    public interface ErrorListener {
        void onVerified(String randStr, String ticket);
    }
}
