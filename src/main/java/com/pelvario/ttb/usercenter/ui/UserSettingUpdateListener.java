/*
 * Update dialog listener for UserSettingActivity whose cancel handler is empty, so cancelling the
 * update prompt triggers nothing further.
 */
package com.pelvario.ttb.usercenter.ui;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

class UserSettingUpdateListener implements IUpdateDialogFragmentListener {
    final UserSettingActivity activity;

    UserSettingUpdateListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {

    }
}
