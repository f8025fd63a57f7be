/*
 * Logout screen: clicks on the logout button are wrapped in an AspectJ join point and dispatched
 * through TaskDispatcher. logout then clears the stored SDK token, opens the main activity at
 * position 2 and finishes this screen.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginOutActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private Button logoutButton;

    static {
        // Runs once at class load, so onClickStaticPart is built before any onClick call passes it
        // to Factory.makeJP.
        createRootLayout();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_login);
        logoutButton = (Button) findViewById(R.id.btn_login_out);
        logoutButton.setOnClickListener(this);
    }

    private static void createRootLayout() {
        Factory factory = new Factory("LoginOutActivity.java", LoginOutActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.LoginOutActivity", "android.view.View", "view", "", "void"), 24);
    }

    static final void logout(LoginOutActivity activity, View view, JoinPoint joinPoint) {
        // Views other than btn_login_out return at once, leaving the token and the screen
        // untouched.
        switch (view.getId()) {
            case R.id.btn_login_out:
                break;
            default:
                return;
        }
        MainApplication.initSdkConfig().setToken("");
        ActivityNavigator.startMainActivityAtPosition(activity, 2);
        activity.finish();
    }

    // The click body runs through the click aspect's closure
    @Override
    public void onClick(View view) {
        // A fresh join point is made for each click, carrying this activity as both this and
        // target and the clicked view as the argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        TaskDispatcher.getInstance().dispatch(new LoginOutClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

}
