/*
 * Handles the dismiss button of PaySettingActivity's unbind dialog through AspectJ. onClick builds
 * a join point, wraps itself, the view and that join point in a PaySettingDismissClosure and gives
 * the linked proceeding join point to TaskDispatcher; once that proceeds, handleClick closes the
 * dialog.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PaySettingDismissListener implements View.OnClickListener {
    /**
     * Set to null first and then filled by the static block below, which runs afterwards because
     * static initializers follow textual order.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints(){
        Factory factory = new Factory("PaySettingActivity.java", PaySettingDismissListener.class);
         joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.PaySettingActivity$3", "android.view.View", "v", "", "void"),
                128);
    }
    final PaySettingActivity activity;
    PaySettingDismissListener(PaySettingActivity paySettingActivity) {
        activity = paySettingActivity;
    }
    /**
     * Only closes the dialog; unlike PaySettingConfirmListener it makes no unbind request.
     */
    static final void handleClick(PaySettingDismissListener paySettingDismissListener, View view, JoinPoint joinPoint) {
        paySettingDismissListener.activity.unbindDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = {this, view, joinPoint};
        dispatcher.dispatch(new PaySettingDismissClosure(args).linkClosureAndJoinPoint(69648));
    }
}
