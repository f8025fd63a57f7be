/*
 * Handles the fill-balance control of AliPayFragment. Clicks pass through the registered click
 * aspect inside an AliPayFillAccountClickClosure. When the closure runs, onClickAdvice copies the
 * fragment's balance, formatted by MoneyFormatter, into the amount field.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.TextUtils;
import android.view.View;

import com.pelvario.utillibrary.utils.AspectUtil;
import com.pelvario.utillibrary.utils.MoneyFormatter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 账户余额全部点击
 */
class AliPayFillAccountClickListener implements View.OnClickListener {
    /**
     * Set once in the static block, before any click can build a JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Fragment
     */
    final AliPayFragment fragment;

    AliPayFillAccountClickListener(AliPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        /**
         * AOP点击事件拦截处理方法
         */
        AspectUtil.aspectOfRegisteredActivities().clickAspectd(new AliPayFillAccountClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(AliPayFillAccountClickListener aliPayFillAccountClickListener, View view, JoinPoint joinPoint) {
        // amountText is filled by the user-info callback; while it is still empty or null, a click
        // leaves the field as it is.
        if (!TextUtils.isEmpty(aliPayFillAccountClickListener.fragment.amountText)) {
            // setText fires the amount watcher, so a formatted balance with more than two decimals
            // is also cut to two.
            aliPayFillAccountClickListener.fragment.amountEdit.setText(MoneyFormatter.format(aliPayFillAccountClickListener.fragment.amountText));
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AliPayFragment.java", AliPayFillAccountClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AliPayFragment$2", "android.view.View", "v", "", "void"), 122);
    }

    static {
        initJoinPoints();
    }
}
