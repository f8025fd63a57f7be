/*
 * Base activity that can register itself with EventBus, requests runtime permissions through
 * AndPermission, and cancels all OkGo requests on pause. initSwipeBack() controls registration in
 * onCreate, unregistration in onDestroy and both post helpers, so an override must return the same
 * value every time. Permission results go to GrantedPermissionCallback and
 * DeniedPermissionCallback, which call the onPermissionsGranted and onPermissionsDenied hooks. A
 * denial that AndPermission reports as always-denied also opens showSettingsDialog, whose right
 * button opens the permission settings page through showNoticeDialog.
 */
package com.pelvario.baselibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pelvario.baselibrary.PermissionRationaleHandler;
import com.pelvario.baselibrary.permission.PermissionSettingPage;
import com.pelvario.utillibrary.utils.StringUtils;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.simple.eventbus.EventBus;

class PermissionEventActivity extends SwipeBackActivity {
    /**
     * Set to this in onCreate. DeniedPermissionCallback passes it as the context for
     * hasAlwaysDeniedPermission.
     */
    protected Activity activity;
    /**
     * Request code for the settings page started in showNoticeDialog.
     */
    private static final int REQUEST_CODE = 0x01;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (initSwipeBack()) {
            // Register and unregister stay paired only if initSwipeBack() gives the same answer
            // here and in onDestroy.
            registerEventBus();
        }
        activity = this;
    }

    /**
     * Only forwards to super, so results from the settings page started with REQUEST_CODE are not
     * handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (initSwipeBack()) {
            unregisterEventBus();
        }
        super.onDestroy();
    }

    /**
     * 是否注册EventBus并允许发送事件，需要时重写该方法
     *
     * @return 默认不使用
     */
    protected boolean initSwipeBack() {
        return false;
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    protected void postEvent(Object event) {
        // When initSwipeBack() is false the event is dropped without any error.
        if (initSwipeBack()) {
            EventBus.getDefault().post(event);
        }
    }

    protected void postEventWithTag(Object event, String tag) {
        if (initSwipeBack()) {
            EventBus.getDefault().post(event, tag);
        }
    }

    /**
     * Empty by default, so onResume and onPause keep the simple class name as the page name.
     */
    protected String getPageTag() {
        return "";
    }

    /**
     *  申请权限
     *
     */

    public void requestPermissions(String... permissions) {
        // Each call builds a new request. The granted and denied callbacks hold this activity and
        // call back into its hooks.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleHandler())
                .onGranted(new GrantedPermissionCallback(this))
                .onDenied(new DeniedPermissionCallback(this))
                .start();
    }
    protected void onPermissionsGranted(@NonNull List<String> grantPermissions) {
        // 有权限被授予。
    }
    
    protected void onPermissionsDenied(@NonNull List<String> deniedPermissions) {
        // 有权限被拒绝。
    }
    /**
     * The right button's SettingsDialogListener leads to showNoticeDialog; the left button does
     * nothing.
     */
    void showSettingsDialog() {
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("权限已被禁止,请到设置界面打开");
        dialog.setLeftText("下次再说");
        dialog.setRightText("去设置");
        dialog.setListener(new SettingsDialogListener(this));
        dialog.show();
    }

    void showNoticeDialog() {
        PermissionSettingPage settingPage = new PermissionSettingPage(this);
        settingPage.start(REQUEST_CODE);
    }
    /**
     * Defaults to true, so every pause cancels requests; override it to return false to keep
     * requests running in the background.
     */
    protected boolean shouldCancelRequests() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        String pageName = getClass().getSimpleName();
        if (!StringUtils.isEmpty(getPageTag())) {
            pageName = getPageTag();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        String pageName = getClass().getSimpleName();
        if (!StringUtils.isEmpty(getPageTag())) {
            pageName = getPageTag();
        }
        if (shouldCancelRequests()) {
            // Cancels every request on the shared OkGo instance, including ones this activity did
            // not start.
            com.lzy.okgo.OkGo.getInstance().cancelAll();
        }
    }
}
