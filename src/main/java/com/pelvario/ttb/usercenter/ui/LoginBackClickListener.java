/*
 * Back-button click listener for the login screen whose click body runs through an AspectJ
 * around-closure. Each click builds a join point from the shared static part and packs listener,
 * view and join point into a state array. It then dispatches the linked closure, whose run calls
 * backToPrevious.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginBackClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every instance; each click's join point
     * is made from it.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final LoginActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LoginActivity.java", LoginBackClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.LoginActivity$5", "android.view.View", "view", "",
                        "void"), 133);
    }

    LoginBackClickListener(LoginActivity activity){
        this.activity = activity;
    }

    /**
     * Ignores the view and the join point and opens SMS-code login from the held activity.
     */
    static final void backToPrevious(LoginBackClickListener listener, View view, JoinPoint joinPoint) {
        ActivityNavigator.startLoginSmsCodeActivity(listener.activity);
    }

    @Override
    public void onClick(View view) {
        // The click body runs as a closure through the click aspect
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] state = {this, view, joinPoint};
        dispatcher.dispatch(new LoginBackClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
