/*
 * Runs the order button tap through the TaskDispatcher aspect instead of calling the handler
 * directly. The static initializer builds the shared join-point static part once. Each onClick
 * call wraps the listener, the view and a fresh join point into a CheckOrderClickClosure and
 * passes it to the dispatcher. handleClick holds the real action: it submits the order with the
 * md5 of the response captured at construction.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import com.pelvario.ttb.index.bean.CheckOrderResponseBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckOrderClickListener implements View.OnClickListener {
    /**
     * Set only by the static initializer; onClick reads it when it builds each join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final CheckOrderCallback callback;
    final CheckOrderResponseBean bean;

    @Override
    public void onClick(View view) {
        // A new join point is made per click. It ties the static signature to this listener as
        // both this and target, with the view as the argument.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        // The array order (listener, view, join point) matches the parameters of handleClick.
        Object[] objArr = new Object[]{this, view, joinPoint};
        dispatcher.dispatch(new CheckOrderClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    // Actual click body, run through the aspect closure
    static final void handleClick(CheckOrderClickListener checkOrderClickListener, View view, JoinPoint joinPoint) {
        // Reaches the activity through the owning callback and submits the same md5 the check
        // returned.
        checkOrderClickListener.callback.activity.submitOrder(checkOrderClickListener.bean.getData().getMd5());
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GoodsDetailActivity.java", CheckOrderClickListener.class);
        // Describes the method signature, onClick(View v) returning void, that the static part
        // stands for.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.GoodsDetailActivity$8$1", "android.view.View", "v", "", "void"), 470);
    }

    static {
        // Runs when the class loads, so the static part exists before any click.
        initJoinPoints();
    }

    CheckOrderClickListener(CheckOrderCallback checkOrderCallback, CheckOrderResponseBean checkOrderResponseBean) {
        this.callback = checkOrderCallback;
        this.bean = checkOrderResponseBean;
    }
}
