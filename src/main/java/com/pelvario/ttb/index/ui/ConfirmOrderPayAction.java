/*
 * RxJava consumer that, on each Unit event, starts a payment built from the activity's current
 * order response.
 */
package com.pelvario.ttb.index.ui;

import com.pelvario.ttb.pay.PayOrderBuilder;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class ConfirmOrderPayAction implements Consumer<Unit> {

    final ConfirmOrderActivity activity;

    ConfirmOrderPayAction(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit event) throws Exception {
        payOrder(event);
    }

    public void payOrder(Unit event) throws Exception {
        // Appending "" turns the order id and the total amount into strings; orderResponse and its
        // data must be loaded before the first event arrives.
        PayOrderBuilder.create(activity, activity.orderResponse.getData().getOrderId() + "",
                activity.orderResponse.getData().getTotalAmount() + "").start();
    }
}
