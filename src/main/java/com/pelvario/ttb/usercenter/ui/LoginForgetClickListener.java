/*
 * Forgot-password link listener for the login screen. Each click builds a join point from the
 * static part and packs listener, view and join point into state. It then dispatches the closure,
 * and the closure's run calls openForgetActivity to start ForgetActivity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginForgetClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer and shared by all clicks of all instances.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final LoginActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LoginActivity.java", LoginForgetClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.LoginActivity$2", "android.view.View", "view", "",
                        "void"), 103);
    }

    LoginForgetClickListener(LoginActivity activity){
        this.activity = activity;
    }

    static final void openForgetActivity(LoginForgetClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, ForgetActivity.class);
        // The title "忘记密码" (forgot password) goes under the key "tittle", spelled as it stands.
        // The started screen has to read that exact key to get it.
        intent.putExtra("tittle", "忘记密码");
        listener.activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The click body runs as a closure through the click aspect
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] state = {this, view, joinPoint};
        dispatcher.dispatch(new LoginForgetClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
