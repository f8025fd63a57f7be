/*
 * Handles the add button in a BottomSheetDialog shown over AdvertsListActivity. onClick does no
 * work itself. It packs this listener, the view and a fresh JoinPoint into an
 * AdvertsAddClickClosure and gives that to the registered click aspect, which may run
 * onClickAdvice. The advice closes the dialog and starts AdvertAddActivity from the activity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.utillibrary.utils.AspectUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关闭弹窗并打开新增广告页面
 */
class AdvertsAddClickListener implements View.OnClickListener {
    /**
     * Set once by the static block below and shared by every click's JoinPoint; makeJP reads it,
     * so it has to exist before onClick runs.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final AdvertsListActivity activity;
    final android.support.design.widget.BottomSheetDialog dialog;

    AdvertsAddClickListener(AdvertsListActivity activity, android.support.design.widget.BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        /**
         * AOP点击事件拦截处理方法
         */
        AspectUtil.aspectOfRegisteredActivities().clickAspectd(new AdvertsAddClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(AdvertsAddClickListener advertsAddClickListener, View view, JoinPoint joinPoint) {
        // The sheet is dismissed before the add screen starts, so it is not left showing over the
        // list.
        advertsAddClickListener.dialog.dismiss();
        Intent intent = new Intent(advertsAddClickListener.activity, AdvertAddActivity.class);
        advertsAddClickListener.activity.startActivity(intent);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AdvertsListActivity.java", AdvertsAddClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AdvertsListActivity$4", "android.view.View", "v", "", "void"), 173);
    }

    static {
        initJoinPoints();
    }
}
