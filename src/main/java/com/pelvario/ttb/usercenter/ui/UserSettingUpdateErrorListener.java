/*
 * Update-check exception handler for UserSettingActivity that only prints the stack trace.
 */
package com.pelvario.ttb.usercenter.ui;

import com.vector.update_app.listener.ExceptionHandler;

class UserSettingUpdateErrorListener implements ExceptionHandler {
    final UserSettingActivity activity;

    UserSettingUpdateErrorListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Exception e) {
        e.printStackTrace();
    }
}
