/*
 * Handles the permission button in a BottomSheetDialog over AdvertsListActivity. Each click is
 * wrapped with a fresh JoinPoint in an AdvertsPermissionClickClosure and handed to the registered
 * click aspect, which may run onClickAdvice. The advice closes the dialog and asks the activity
 * for storage, audio and camera permissions.
 */
package com.pelvario.ttb.usercenter.ui;

import android.Manifest;
import android.view.View;

import com.pelvario.utillibrary.utils.AspectUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关闭弹窗并申请存储、录音和相机权限
 */
class AdvertsPermissionClickListener implements View.OnClickListener {
    /**
     * Built once by the static block and reused for every JoinPoint that onClick creates.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final AdvertsListActivity activity;
    final android.support.design.widget.BottomSheetDialog dialog;

    AdvertsPermissionClickListener(AdvertsListActivity activity, android.support.design.widget.BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        /**
         * AOP点击事件拦截处理方法
         */
        AspectUtil.aspectOfRegisteredActivities().clickAspectd(new AdvertsPermissionClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(AdvertsPermissionClickListener advertsPermissionClickListener, View view, JoinPoint joinPoint) {
        advertsPermissionClickListener.dialog.dismiss();
        // Calls the activity's own requestPermissions, which takes the permission names as
        // separate arguments; the activity handles any result.
        advertsPermissionClickListener.activity.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AdvertsListActivity.java", AdvertsPermissionClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AdvertsListActivity$5", "android.view.View", "v", "", "void"), 181);
    }

    static {
        initJoinPoints();
    }
}
