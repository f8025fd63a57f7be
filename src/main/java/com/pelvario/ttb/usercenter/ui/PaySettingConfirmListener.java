/*
 * Handles the confirm button of PaySettingActivity's unbind dialog through AspectJ. onClick builds
 * a join point, packs itself, the view and that join point into a PaySettingConfirmClosure and
 * gives the linked proceeding join point to TaskDispatcher. When that proceeds, handleClick
 * requests the Alipay unbind and then dismisses the dialog.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PaySettingConfirmListener implements View.OnClickListener {

    /**
     * Static initializers run in textual order, so this null comes before the static block sets
     * the field that onClick needs.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints(){
        Factory factory = new Factory("PaySettingActivity.java", PaySettingConfirmListener.class);
         joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.PaySettingActivity$4", "android.view.View", "v", "", "void"),
                134);
    }
    final PaySettingActivity activity;
    PaySettingConfirmListener(PaySettingActivity paySettingActivity) {
        activity = paySettingActivity;
    }
    static final void handleClick(PaySettingConfirmListener paySettingConfirmListener, View view, JoinPoint joinPoint) {
        paySettingConfirmListener.activity.unbindAlipay();
        paySettingConfirmListener.activity.unbindDialog.dismiss();
    }
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = {this, view, joinPoint};
        dispatcher.dispatch(new PaySettingConfirmClosure(args).linkClosureAndJoinPoint(69648));
    }
}
