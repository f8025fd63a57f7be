/*
 * Countdown for an unpaid order: each tick writes the remaining time to the activity's clock
 * label. When it finishes, it opens the pay result screen with the order id and payChannel.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.CountDownTimer;

import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.TimeUtil;

class OrderDetailCountdownTimer extends CountDownTimer {
    final OrderDetailActivity activity;

    OrderDetailCountdownTimer(OrderDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // The cast applies before the division, so 905400 ms becomes 905 seconds.
        activity.timesClockText.setText(TimeUtil.formatSeconds((int) millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {

        ActivityNavigator.startPayResultActivity(activity, 1, activity.orderId, activity.payChannel+"");
    }
}
