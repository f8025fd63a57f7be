/*
 * Adapts the update-check response to the update library. parseJson turns the server JSON into an
 * UpdateAppBean and records the force-update flag on MainApplication. hasNewApp then sends an
 * update event on a new thread, shows the update dialog and stores a flag keyed by the current
 * date string.
 */
package com.pelvario.ttb.main;

import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.bean.CheckUpdateResponseBean;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.JsonUtils;
import com.pelvario.utillibrary.utils.TimeUtil;
import com.vector.update_app.UpdateAppBean;

class CheckUpdateCallback extends com.vector.update_app.UpdateCallback {

    final MainActivity activity;

    CheckUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected UpdateAppBean parseJson(String response) {
        CheckUpdateResponseBean result = JsonUtils.fromJson(response, CheckUpdateResponseBean.class);
        UpdateAppBean updateAppBean = new UpdateAppBean();

        // The update indicator picks the case: 1 is an optional update, 2 a forced one, and any
        // other value means no update. For example, 2 gives hasUpdate true and isForceUpdate true.
        boolean hasUpdate = result.getData().getUpdateIndicator() == 1 || result.getData().getUpdateIndicator() == 2;
        boolean isForceUpdate = result.getData().getUpdateIndicator() == 2;

        // 设置强制更新标识
        MainApplication.getInstance().setForceUpdate(isForceUpdate);

        // The description's two-character backslash-n sequences are replaced by real newlines, so
        // the update log shows on separate lines.
        updateAppBean.setUpdate(hasUpdate)
                .setNewVersion(result.getData().getName() + "")
                .setApkFileUrl(result.getData().getDownloadUrl())
                .setUpdateLog(result.getData().getDesc().replace("\\n", "\n"))
                .setTargetSize(result.getData().getSize())
                .setFileKey(result.getData().getFileKey())
                .setConstraint(isForceUpdate);

        return updateAppBean;
    }

    @Override
    protected void hasNewApp(UpdateAppBean result, com.vector.update_app.UpdateAppManager updateAppManager) {
        new Thread(new UpdateAppEventRunnable(this)).start();
        updateAppManager.showDialogFragment();
        AppConfigManager.getInstance().putBoolean(TimeUtil.getCurrentDate(), true);
    }

    @Override
    public void onBefore() {
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void noNewApp(String msg) {
    }
}
