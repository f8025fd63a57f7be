/*
 * Routes clicks on ReferActivity's second submit control through AspectJ. onClick builds a join
 * point, packs itself, the view and that join point into a ReferSubmitClosure and gives the linked
 * proceeding join point to TaskDispatcher; once that proceeds, handleClick calls submitRefer.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReferSubmitListener implements View.OnClickListener{
    /**
     * Static initializers run in textual order, so the block below sets this after the null
     * assignment.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints(){
        Factory factory = new Factory("ReferActivity.java", ReferSubmitListener.class);
         joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.ReferActivity$2", "android.view.View", "v", "", "void"),
                62);
    }
    final ReferActivity activity;
    ReferSubmitListener(ReferActivity referActivity) {

        activity = referActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = {this, view, joinPoint};
        dispatcher.dispatch(new ReferSubmitClosure(args).linkClosureAndJoinPoint(69648));
    }
    /**
     * Unlike ReferClickListener, it submits without checking the activity's canSave flag.
     */
    static final void handleClick(ReferSubmitListener referSubmitListener, View view, JoinPoint joinPoint) {
        referSubmitListener.activity.submitRefer();
    }
}
