/*
 * Handles a click on a footer view in ConfirmOrderActivity's order list. The click goes through
 * the click aspect, and executeClick then replaces the shown order items with the full list from
 * the loaded order response and drops the footer. The listener keeps the footer it was built with,
 * so it removes exactly that view.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmOrderRefreshClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final ConfirmOrderActivity activity;
    final View footerView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ConfirmOrderActivity.java", ConfirmOrderRefreshClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.ConfirmOrderActivity$2",
                        "android.view.View", "view", "", "void"), 105);
    }

    ConfirmOrderRefreshClickListener(ConfirmOrderActivity activity, View footerView) {
        this.activity = activity;
        this.footerView = footerView;
    }

    static final void executeClick(ConfirmOrderRefreshClickListener listener, View view, JoinPoint joinPoint) {
        // Clearing before addAll keeps items from being duplicated. Removing the footer and then
        // notifying makes the adapter redraw with the full list and no footer.
        listener.activity.orderItems.clear();
        listener.activity.orderItems.addAll(listener.activity.orderResponse.getData().getList());
        listener.activity.orderAdapter.removeFooterView(listener.footerView);
        listener.activity.orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new ConfirmOrderRefreshClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
