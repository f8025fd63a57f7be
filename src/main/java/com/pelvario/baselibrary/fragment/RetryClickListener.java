/*
 * Forwards taps on the wrapper's retry button to LazyExtendFragment.onCustomViewClick, passing the
 * clicked view and the layout's custom view. onClick does not call the handler directly: it
 * packages itself, the view and a join point into a RetryClickClosure and hands that to
 * TaskDispatcher, and the closure later calls onClickBody.
 */
package com.pelvario.baselibrary.fragment;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final LazyExtendFragment fragment;

    RetryClickListener(LazyExtendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 点击经由切面处理后再执行
        TaskDispatcher.getInstance().dispatch(new RetryClickClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(RetryClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        listener.fragment.onCustomViewClick(view, listener.fragment.baseLayout.getCustomView());
    }

    static {
        // Built once per class load; every click's join point reuses this static part.
        Factory factory = new Factory("LazyExtendFragment.java", RetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.baselibrary.fragment.LazyExtendFragment$1", "android.view.View", "v", "", "void"), 43);
    }
}
