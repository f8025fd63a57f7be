/*
 * Handles the confirm button of AliPayFragment. A click is wrapped with a new JoinPoint in an
 * AliPayConfirmClickClosure and handed to the registered click aspect. When the aspect proceeds,
 * onClickAdvice asks the fragment to submit the withdrawal.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.AspectUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 确认点击
 */
class AliPayConfirmClickListener implements View.OnClickListener {
    /**
     * Created once by the static initializer and reused for each click's JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Fragment
     */
    final AliPayFragment fragment;

    AliPayConfirmClickListener(AliPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        /**
         * AOP点击事件拦截处理方法
         */
        AspectUtil.aspectOfRegisteredActivities().clickAspectd(new AliPayConfirmClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(AliPayConfirmClickListener aliPayConfirmClickListener, View view, JoinPoint joinPoint) {
        // All withdrawal work happens in the fragment's submitWithdraw; this listener passes it no
        // values.
        aliPayConfirmClickListener.fragment.submitWithdraw();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AliPayFragment.java", AliPayConfirmClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AliPayFragment$3", "android.view.View", "v", "", "void"), 131);
    }

    static {
        initJoinPoints();
    }
}
