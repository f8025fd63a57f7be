/*
 * Permission rationale callback that shows nothing to the user: showRationale immediately calls
 * request.execute(), so the pending permission request simply continues.
 */
package com.pelvario.baselibrary;

import android.content.Context;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class PermissionRationaleHandler implements Rationale<List<String>> {

    private SimpleDialog dialog;

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor request) {
        request.execute();
    }
}
