package com.pelvario.baselibrary.d;

import android.app.Dialog;
import android.view.View;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.yanzhenjie.permission.g_2;

/**
 * Holds the pending request from the rationale dialog. Only the right button acts on it.
 */
class RationaleDialogCallback implements SimpleDialog.OnButtonClickListener {
    final g_2 request;

    RationaleDialogCallback(g_2 request) {
        this.request = request;
    }

    /**
     * The left button leaves the request untouched.
     */
    @Override
    public void onLeftClick(View view, Dialog dialog) {

    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        request.a();
    }
}
