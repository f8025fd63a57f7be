/*
 * Opens NickNameActivity from UserInfoActivity with the user's current name. onClick builds an
 * AspectJ join point and passes a NickNameClosure to ClickAspect's aroundClick. The closure, when
 * run, calls startNickNameEdit. The static join-point description is built once, when the class
 * loads.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NickNameEditClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    /**
     * Shared by all instances and filled in by the static block before any click can read it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoActivity.java", NickNameEditClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.UserInfoActivity$2", "android.view.View", "v", "", "void"), 108);
    }

    NickNameEditClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    /**
     * Reads the name from activity.userInfo, so userInfo must already be set. UserInfoLoadCallback
     * sets it on a successful load, and a click before then would dereference null.
     */
    static final void startNickNameEdit(NickNameEditClickListener listener, View v, JoinPoint joinPoint) {
        Intent nickNameActivity = new Intent(listener.activity, NickNameActivity.class);
        nickNameActivity.putExtra("name", listener.activity.userInfo.getName());
        listener.activity.startActivity(nickNameActivity);
    }

    @Override
    public void onClick(View v) {
        // The state array order, listener then view then join point, must match the casts in
        // NickNameClosure.run.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        //交给点击切面处理
        ClickAspect.aspectOf().aroundClick(new NickNameClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    }
}
