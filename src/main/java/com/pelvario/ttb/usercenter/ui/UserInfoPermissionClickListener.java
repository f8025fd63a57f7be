/*
 * Asks UserInfoActivity for the camera permission group when its view is clicked. onClick builds
 * an AspectJ join point and passes a UserInfoPermissionClosure to ClickAspect's aroundClick. The
 * closure, when run, calls handlePermissionClick. The static join-point description is built once,
 * when the class loads.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserInfoPermissionClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    /**
     * Shared by all instances and set by the static block before any click can read it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoPermissionClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.UserInfoActivity$1", "android.view.View", "v", "", "void"), 101);
    }

    UserInfoPermissionClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    static final void handlePermissionClick(UserInfoPermissionClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.requestPermissions(com.yanzhenjie.permission.runtime.Permission.Group.CAMERA);
    }

    /**
     * The state array order, listener then view then join point, must match the casts in
     * UserInfoPermissionClosure.run.
     */
    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        //交给点击切面处理
        ClickAspect.aspectOf().aroundClick(new UserInfoPermissionClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    }
}
