/*
 * Click handler for the pay button whose clicks are routed through the TaskDispatcher aspect
 * before the real handling runs. handleClick then either creates a new order or pays the existing
 * one, unless balance payment is chosen without enough balance. The join point's static part is
 * built once in the static initializer and reused for every click.
 */
package com.pelvario.ttb.pay;

import android.text.TextUtils;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayClickListener implements View.OnClickListener {
    final PayOrderBuilder center;

    PayClickListener(PayOrderBuilder center) {
        this.center = center;
    }

    /**
     * Hands the click to the aspect, which runs {@link #handleClick} through the closure.
     */
    @Override
    public void onClick(final View view) {
        // Builds a join point for this click from the shared static part, with this listener as
        // both this and target.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] state = {this, view, joinPoint};
        dispatcher.aroundClick(new PayClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Invoked via PayClickClosure, not directly by onClick.
     */
    static final void handleClick(PayClickListener listener, View view, JoinPoint joinPoint) {
        PayOrderBuilder center = listener.center;
        // A balance payment with too little balance stops here without creating or paying any
        // order.
        if (center.getPayType() == "balance" && !center.hasEnoughBalance()) {
            return;
        }
        // An empty or null orderNo means no order exists yet, so one is created; otherwise the
        // stored order is paid.
        if (TextUtils.isEmpty(center.orderNo)) {
            center.createOrder();
        } else {
            center.payOrder(center.orderNo);
        }
    }


    /**
     * Filled by initPointcuts during class loading, before any click can arrive.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    static {

        initPointcuts();
    }

    private static void initPointcuts() {

        Factory factory = new Factory("PayDialogCenter.java", PayClickListener.class);
        JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.pay.alipay.PayDialogCenter$6", "android.view.View", "view", "", "void"), 181);
        joinPointFactory = staticPart;
    }
}
