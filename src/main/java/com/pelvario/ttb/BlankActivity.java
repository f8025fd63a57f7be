/*
 * Shows a screen titled for verification-code login and routes each click through TaskDispatcher's
 * around advice: onClick wraps the call in an AspectJ JoinPoint built from a static part prepared
 * once when the class loads.
 */
package com.pelvario.ttb;

import android.os.Bundle;
import android.view.View;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BlankActivity extends ConsumerTitlebarActivity implements View.OnClickListener
{
    /**
     * Static description of onClick's execution, set once by the static block below; onClick reads
     * it, so it must be initialized before any click arrives.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    /**
     * 初始化连接点标识。只在静态代码块中执行一次。
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BlankActivity.java", BlankActivity.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.BlankActivity", "android.view.View", "v", "", "void"), 33);
    }

    @Override
    protected void initViews(Bundle _savedInstanceState)
    {
        super.initViews(_savedInstanceState);
        setContentView(R.layout.blank_activity);
        createRootLayout();
    }

    private void createRootLayout() {
        setTitleText("验证码登录");
    }

    @Override
    public void onClick(View v)
    {
        // Packs this, the clicked view and the join point into the closure's state, which the
        // dispatcher receives instead of a direct call.
        JoinPoint pontuation = Factory.makeJP(joinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] thisAndAdvice = {this, v, pontuation};
        BlankActivityClickClosure closure = new BlankActivityClickClosure(thisAndAdvice);
        dispatcher.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(BlankActivity advice, View v, JoinPoint joinPoint) {
    }

}
