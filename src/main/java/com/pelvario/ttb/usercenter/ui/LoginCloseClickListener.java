/*
 * Close-button listener for the login screen, routed like the other login click listeners. onClick
 * wraps the listener, the view and a fresh join point in a closure and dispatches it, and that
 * closure calls closeLoginActivity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginCloseClickListener implements View.OnClickListener {
    /**
     * Filled once when the class loads and reused to build the join point for every click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final LoginActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LoginActivity.java", LoginCloseClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.LoginActivity$4", "android.view.View", "view", "",
                        "void"), 122);
    }

    LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    static final void closeLoginActivity(LoginCloseClickListener listener, View view, JoinPoint joinPoint) {
        // When the login screen came from the main screen (fromMain), main is started again at
        // position 0 before login finishes. Otherwise the screen only finishes.
        if (listener.activity.fromMain) {
            ActivityNavigator.startMainActivityAtPosition(listener.activity, 0);
        }
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        // The click body runs as a closure through the click aspect
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] state = {this, view, joinPoint};
        dispatcher.dispatch(new LoginCloseClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
