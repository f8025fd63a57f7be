/*
 * Click listener on the order detail screen that opens the advert list so an advert can be chosen.
 * Each click builds a join point for onClick and hands TaskDispatcher an
 * OrderDetailAdvertClickClosure holding this listener, the view and the join point. The closure
 * then calls openAdvertsList.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderDetailAdvertClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderDetailActivity.java", OrderDetailAdvertClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.OrderDetailActivity$1", "android.view.View", "v", "", "void"), 86);
    }

    final OrderDetailActivity activity;

    OrderDetailAdvertClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    static final void openAdvertsList(OrderDetailAdvertClickListener viewHolder, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(viewHolder.activity, AdvertsListActivity.class);
        // The advert list gets the isFromAdvertSet flag and an order status of "1", passed as a
        // string.
        intent.putExtra("isFromAdvertSet", true);
        intent.putExtra("orderStatus", "1");
        // Request code 1 identifies this launch when its result comes back to the order detail
        // activity.
        viewHolder.activity.startActivityForResult(intent, 1);
    }

    // The click body runs through the woven around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().execute(new OrderDetailAdvertClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
