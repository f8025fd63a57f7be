/*
 * Routes clicks on ReferActivity's first submit control through AspectJ. onClick builds a join
 * point, packs itself, the view and that join point into a ReferClickClosure and gives the linked
 * proceeding join point to TaskDispatcher. When that proceeds, handleClick submits the referral
 * only while the activity's canSave flag is set.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReferClickListener implements View.OnClickListener{


    /**
     * Null here, then filled by the static block below, since static initializers run in textual
     * order.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints(){
        Factory factory = new Factory("ReferActivity.java", ReferClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.ReferActivity$1", "android.view.View", "v", "", "void"),
                51);
    }
   final ReferActivity activity;
    ReferClickListener(ReferActivity referActivity) {

     activity = referActivity;
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = {this, view, joinPoint};
        dispatcher.dispatch(new ReferClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(ReferClickListener referClickListener, View view, JoinPoint joinPoint) {
        // When canSave is false the click is dropped without any message; ReferSubmitListener
        // submits without this check.
        if (referClickListener.activity.canSave) {
            referClickListener.activity.submitRefer();
        }
    }
}
