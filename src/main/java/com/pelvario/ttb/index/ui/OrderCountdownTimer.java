/*
 * Counts down an order's payment window for ConfirmOrderActivity, writing the remaining time to
 * the clock text on each tick and opening the pay result screen when it ends.
 */
package com.pelvario.ttb.index.ui;

import android.os.CountDownTimer;

import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.LogUtils;
import com.pelvario.utillibrary.utils.TimeUtil;

class OrderCountdownTimer extends CountDownTimer {

    final ConfirmOrderActivity activity;

    OrderCountdownTimer(ConfirmOrderActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The cast binds before the division, so the millis are narrowed to int first; for example
        // 125000 ms gives 125 seconds for formatTime.
        activity.clockText.setText(TimeUtil.formatTime((int) millisUntilFinished / 1000));
        LogUtils.log((Object) ("===========time==========" + TimeUtil.formatTime((int) millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        // Navigates only while the activity still holds a timer reference, passing 1, the order id
        // and the total amount as a string.
        if (activity.countDownTimer != null) {
            ActivityNavigator.startPayResultActivity(activity, 1,
                    activity.orderResponse.getData().getOrderId(),
                    activity.orderResponse.getData().getTotalAmount() + "");
        }
    }
}
