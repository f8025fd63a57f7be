/*
 * Adds optional EventBus wiring and runtime permission handling on top of MotherFragment, whose
 * onLazyInit calls onSetup and whose onDestroyViewLazy calls onTeardown. The bus is registered and
 * unregistered in those two hooks, gated by isEventBusEnabled, which returns false unless
 * overridden. requestPermissions starts an AndPermission request whose GrantedCallback and
 * DeniedCallback call back into onPermissionsGranted and onPermissionsDenied. A permanent denial
 * opens showSettingsDialog, whose right button calls openAppSettings.
 */
package com.pelvario.baselibrary.fragment.normal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pelvario.baselibrary.PermissionRationaleHandler;
import com.pelvario.baselibrary.setting.PermissionSetting;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.simple.eventbus.EventBus;

public class BaseFragment extends MotherFragment {
    @Override
    protected void onSetup(Bundle paramBundle) {
        // Registration comes after super.onSetup, and MBaseFragment calls super first, so the bus
        // is registered before its own setup.
        super.onSetup(paramBundle);
        if (this.isEventBusEnabled()) {
            this.registerEventBus();
        }
    }

    @Override
    protected void onTeardown() {
        // Unregister runs before super.onTeardown; isEventBusEnabled must give the same answer
        // here as in onSetup so each register has a matching unregister.
        if (this.isEventBusEnabled()) {
            this.unregisterEventBus();
        }

        super.onTeardown();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    protected void postEvent(Object event) {
        // With the bus disabled the event is silently dropped.
        if (this.isEventBusEnabled())
            EventBus.getDefault().post(event);
    }

    protected void postEvent(Object event, String tag) {
        if (this.isEventBusEnabled())
            EventBus.getDefault().post(event, tag);
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 请求权限
     */
    protected void requestPermissions(String... permissions) {
        AndPermission.with(getActivity()).runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleHandler()) // 拒绝后调用提醒设置
                .onGranted(new GrantedCallback(this)) // 成功的回调
                .onDenied(new DeniedCallback(this)) // 拒绝或者失败
                .start(); // 开始请求权限
    }

    /**
     * 权限已经打开
     */
    protected void onPermissionsGranted(@NonNull List<String> permissions) {
    }

    /**
     * 权限被拒绝或者失败时调用
     */
    protected void onPermissionsDenied(@NonNull List<String> permissions) {
    }

    /**
     * 显示引导用户去开启权限的弹框
     */
    void showSettingsDialog() {
        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setTitle("温馨提示");
        dialog.setMessage("权限已被禁止,请到设置界面打开");
        dialog.setLeftText("下次再说");
        dialog.setRightText("去设置");
        dialog.setListener(new SettingsDialogListener(this));
        dialog.show();
    }

    /**
     * 开启应用设置界面
     */
    void openAppSettings() {
        PermissionSetting helper = new PermissionSetting(getActivity());
        helper.start(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
