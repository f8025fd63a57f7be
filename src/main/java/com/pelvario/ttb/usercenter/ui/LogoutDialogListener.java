package com.pelvario.ttb.usercenter.ui;

import android.app.Dialog;
import android.view.View;

import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.tencent.android.tpush.XGPushManager;

class LogoutDialogListener implements SimpleDialog.OnButtonClickListener {
    final UserInfoActivity activity;

    LogoutDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        // The token is cleared first. The push account is unbound by the push id it was bound with.
        MainApplication.getInstance().setToken("");
        //登出，更新账户
        XGPushManager.delAccount(activity, MainApplication.getInstance().getPushId());
        // The main screen is started before this activity finishes.
        ActivityNavigator.startMainActivity(activity);
        activity.finish();
    }
}
