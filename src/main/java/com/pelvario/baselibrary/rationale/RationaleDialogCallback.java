/*
 * Button handler for the permission rationale dialog: the right button resumes the pending request
 * through execute, while the left button does nothing and leaves the request unresumed.
 */
package com.pelvario.baselibrary.rationale;

import android.app.Dialog;
import android.view.View;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.yanzhenjie.permission.RequestExecutor;

class RationaleDialogCallback implements SimpleDialog.OnButtonClickListener {
    final RequestExecutor request;

    RationaleDialogCallback(RequestExecutor request) {
        this.request = request;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {

    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        request.execute();
    }
}
