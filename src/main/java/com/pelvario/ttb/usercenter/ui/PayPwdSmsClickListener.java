/*
 * Routes clicks on PayPwdSmsActivity's SMS action through AspectJ. onClick builds a join point,
 * packs itself, the view and that join point into a PayPwdSmsClickClosure and gives the linked
 * proceeding join point to TaskDispatcher. When that proceeds, handleClick asks PermissionHelper
 * to verify, and PayPwdSmsSubmitCallback sends the SMS on success.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.ttb.util.PermissionHelper;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayPwdSmsClickListener implements View.OnClickListener{


    /**
     * Static initializers run in textual order, so this null is set before the static block fills
     * the field; onClick relies on it being filled.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints(){
        Factory factory = new Factory("PayPwdSmsActivity.java", PayPwdSmsClickListener.class);
         joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.PayPwdSmsActivity$1", "android.view.View", "v", "", "void"),
                54);
    }
    final PayPwdSmsActivity activity;
    PayPwdSmsClickListener(PayPwdSmsActivity payPwdSmsActivity) {

        activity = payPwdSmsActivity;
    }

    static final void handleClick(PayPwdSmsClickListener payPwdSmsClickListener, View view, JoinPoint joinPoint) {
        PermissionHelper.getInstance().verify(payPwdSmsClickListener.activity, new PayPwdSmsSubmitCallback(payPwdSmsClickListener));
    }



    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = {this, view, joinPoint};
        dispatcher.dispatch(new PayPwdSmsClickClosure(args).linkClosureAndJoinPoint(69648));
    }


}
