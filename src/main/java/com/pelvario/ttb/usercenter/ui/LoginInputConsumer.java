/*
 * Validates the login form each time a Unit arrives. It copies phone and password text into the
 * activity, stops with an error toast at the first empty value and otherwise calls the activity's
 * initTitlebar.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.TextUtils;

import com.pelvario.utillibrary.utils.ToastUtilsHW;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class LoginInputConsumer implements Consumer<Unit> {
    final LoginActivity activity;

    LoginInputConsumer(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        validateInput(unit);
    }

    public void validateInput(Unit unit) throws Exception{
        // Both fields are written before the checks, so they hold the latest text even when
        // validation fails. A null or empty value counts as missing.
        activity.username = activity.phoneInput.getMBaseEditText();
        activity.password = activity.passwordInput.getMBaseEditText();
        if (TextUtils.isEmpty(activity.username)) {
            ToastUtilsHW.showError("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(activity.password)) {
            ToastUtilsHW.showError("请输入密码");
            return;
        }
        activity.initTitlebar();
    }
}
