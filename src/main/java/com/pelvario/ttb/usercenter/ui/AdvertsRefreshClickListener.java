/*
 * Handles the refresh control of AdvertsListActivity. Each click becomes an
 * AdvertsRefreshClickClosure with a fresh JoinPoint and goes to the registered click aspect. If
 * the aspect runs it, onClickAdvice calls the activity's createRootLayout again.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.AspectUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 刷新监听
 */
class AdvertsRefreshClickListener implements View.OnClickListener {
    /**
     * Built once in the static block; onClick needs it set before the first click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Activity
     */
    final AdvertsListActivity activity;

    AdvertsRefreshClickListener(AdvertsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        /**
         * AOP点击事件拦截处理方法
         */
        AspectUtil.aspectOfRegisteredActivities().clickAspectd(new AdvertsRefreshClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(AdvertsRefreshClickListener advertsRefreshClickListener, View view, JoinPoint joinPoint) {
        // A refresh reruns createRootLayout, so everything that method sets up is done again on
        // each click.
        advertsRefreshClickListener.activity.createRootLayout();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AdvertsListActivity.java", AdvertsRefreshClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AdvertsListActivity$2", "android.view.View", "view", "", "void"), 137);
    }

    static {
        initJoinPoints();
    }
}
