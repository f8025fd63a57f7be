/*
 * Receives the click that the popup's content passes on after dismissing the popup. onClick wraps
 * the click in an AspectJ join point and a TipClickClosure for the shared TaskDispatcher, and
 * handleClick then does nothing.
 */
package com.pelvario.ttb.view.calendar;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TipClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final CalendarList calendarList;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CalendarList.java", TipClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.view.calendar.CalendarList$3", "android.view.View", "v", "",
                        "void"), 131);
    }

    TipClickListener(CalendarList calendarList) {
        this.calendarList = calendarList;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        TaskDispatcher.getInstance().dispatch(new TipClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(TipClickListener listenerInstance, View v, JoinPoint joinPoint) {
        // 点击提示无需处理
    }
}
