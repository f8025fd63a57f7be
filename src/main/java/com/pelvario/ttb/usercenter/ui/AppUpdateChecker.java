/*
 * Adapts the server's update-check JSON for the update dialog library. parseJson maps the response
 * into an UpdateAppBean, and the library then calls hasNewApp or noNewApp. When an update exists,
 * a new thread posts an update event and the dialog is shown; otherwise a toast says the app is
 * already current.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.usercenter.bean.CheckUpdateResponseBean;
import com.pelvario.utillibrary.utils.JsonUtils;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

class AppUpdateChecker extends UpdateCallback {
    final UserSettingActivity activity;

    AppUpdateChecker(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected UpdateAppBean parseJson(String result) {
        //请求成功
        CheckUpdateResponseBean mCheckUpdateBean = JsonUtils.fromJson(result, CheckUpdateResponseBean.class);
        UpdateAppBean updateAppBean = new UpdateAppBean();
        //需要升级
        boolean isNeedUpdate;
        //是否强制升级
        boolean isForce;
        // An updateIndicator of 1 or 2 means an update is available, and only 2 makes it forced.
        // Example: 1 gives isNeedUpdate true and isForce false; 2 gives both true; 0 or any other
        // value gives both false.
        isNeedUpdate = mCheckUpdateBean.getData().getUpdateIndicator() == 1 || mCheckUpdateBean.getData().getUpdateIndicator() == 2;
        isForce = mCheckUpdateBean.getData().getUpdateIndicator() == 2;
        updateAppBean
                //是否更新
                .setUpdate(isNeedUpdate)
                //新版本号
                .setNewVersion(mCheckUpdateBean.getData().getName() + "")
                //下载地址
                .setApkFileUrl(mCheckUpdateBean.getData().getDownloadUrl())
                //更新内容
                .setUpdateLog(mCheckUpdateBean.getData().getDesc().replace("\\n", "\n"))
                //大小
                .setTargetSize(mCheckUpdateBean.getData().getSize())
                .setFileKey(mCheckUpdateBean.getData().getFileKey())
                //是否强制更新
                .setConstraint(isForce);
        return updateAppBean;
    }

    @Override
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager uiManager) {
        // The event is posted from a separate thread, started just before the dialog is shown.
        new Thread(new AppUpdateRunnable(this)).start();
        uiManager.showDialogFragment();
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onAfter() {

    }

    @Override
    public void noNewApp(String errorMessage) {
        ToastUtils.showShort("已经是最新版本");
    }
}
