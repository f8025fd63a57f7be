/*
 * Routes a click on the fragment's custom view through an AspectJ join point: onClick packs the
 * listener, view and a JoinPoint into an OnClickClosure and hands it to TaskDispatcher, and the
 * closure's run calls invokeClick, which forwards to the fragment's onCustomViewClick.
 */
package com.pelvario.baselibrary.fragment;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 点击由 AspectJ 织入：先交给切面处理，再经 OnClickClosure 回到 invokeClick
class CustomViewClickListener implements View.OnClickListener {
    final LazyExtendFragment fragment;

    CustomViewClickListener(LazyExtendFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The state array order (listener, view, join point) must match the indexes
        // OnClickClosure.run casts back.
        TaskDispatcher.getInstance().execute(new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
    static final void invokeClick(CustomViewClickListener listener, View view, JoinPoint joinPoint) {
        // The custom view is read from baseLayout at click time, not when the listener is built.
        listener.fragment.onCustomViewClick(view, listener.fragment.baseLayout.getCustomView());
    }
    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        final Factory factory = new Factory("LazyExtendFragment.java", CustomViewClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.baselibrary.fragment.LazyExtendFragment$2", "android.view.View", "v", "", "void"), 434);
    }
}
