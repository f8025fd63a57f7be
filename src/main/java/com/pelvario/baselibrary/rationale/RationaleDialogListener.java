/*
 * Shows the permission rationale as a two-button SimpleDialog with fixed texts; its buttons go to
 * RationaleDialogCallback, so only the right button continues the request.
 */
package com.pelvario.baselibrary.rationale;

import android.content.Context;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

public class RationaleDialogListener implements Rationale<Void> {

    @Override
    public void showRationale(Context context, Void data, RequestExecutor denyRequest) {
        SimpleDialog sd = new SimpleDialog(context);
        sd.setTitle("温馨提示");
        sd.setMessage("通知权限已关闭,是否去打开?");
        sd.setLeftText("下次再说");
        sd.setRightText("去打开");
        sd.setListener(new RationaleDialogCallback(denyRequest));
        sd.show();
    }
}
