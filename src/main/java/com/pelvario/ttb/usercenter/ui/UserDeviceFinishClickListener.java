/*
 * Closes UserDeviceListActivity when its finish view is clicked. onClick builds an AspectJ join
 * point and passes a UserDeviceFinishClosure to ClickAspect's aroundClick. The closure, when run,
 * calls finishActivity. The static join-point description is built once, when the class loads.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserDeviceFinishClickListener implements View.OnClickListener {
    final UserDeviceListActivity activity;

    /**
     * Shared by all instances and filled in by the static block before any click can read it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserDeviceListActivity.java", UserDeviceFinishClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.UserDeviceListActivity$3", "android.view.View", "v", "", "void"), 112);
    }

    UserDeviceFinishClickListener(UserDeviceListActivity activity) {
        this.activity = activity;
    }

    /**
     * 返回到上个页面
     */
    static final void finishActivity(UserDeviceFinishClickListener listener, View v, JoinPoint joinPoint) {
        //返回上级页面
        listener.activity.finish();
    }

    /**
     * The state array order, listener then view then join point, must match the casts in
     * UserDeviceFinishClosure.run.
     */
    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        //交给点击切面处理
        ClickAspect.aspectOf().aroundClick(new UserDeviceFinishClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    }
}
