/*
 * Handles the calendar's confirm click by sending it through the click aspect, which may run a
 * closure that calls executeClick. Without a start date executeClick only shows a prompt.
 * Otherwise it sets RESULT_OK with startDate and endDate extras and finishes the activity,
 * returning the chosen range to the caller.
 */
package com.pelvario.ttb.index.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;
import com.pelvario.utillibrary.utils.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CalendarConfirmClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by every click; it must be set before
     * onClick makes a join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final CalendarActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CalendarActivity.java", CalendarConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.CalendarActivity$2",
                        "android.view.View", "v", "", "void"), 79);
    }

    CalendarConfirmClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    static final void executeClick(CalendarConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // Only the start date is checked, so a range with a start date but an empty end date is
        // still returned.
        if (TextUtils.isEmpty(listener.activity.startDate)) {
            ToastUtil.show("请选择日期");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("startDate", listener.activity.startDate);
        intent.putExtra("endDate", listener.activity.endDate);
        listener.activity.setResult(Activity.RESULT_OK, intent);
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The order listener, view, join point must match the casts in
        // CalendarConfirmClickClosure.run.
        Object[] state = {this, v, joinPoint};
        aspect.aroundClick(new CalendarConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
