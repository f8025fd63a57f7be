/*
 * Handles taps on month header cells. onClick creates an AspectJ join point, wraps it with the
 * listener and view in a MonthClickClosure, and hands the closure to the shared TaskDispatcher;
 * the closure then calls handleClick. Unlike day taps, header taps are forwarded with no state
 * check, and selectItem ignores them.
 */
package com.pelvario.ttb.view.calendar;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MonthClickListener implements View.OnClickListener {

    /**
     * Created once by the static initializer and shared by every join point made in onClick.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final CalendarList.CalendarAdapter adapter;
    final CalendarList.CalendarAdapter.MonthViewHolder holder;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CalendarList.java", MonthClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.view.calendar.CalendarList$CalendarAdapter$2",
                        "android.view.View", "v", "", "void"), 222);
    }

    MonthClickListener(CalendarList.CalendarAdapter adapter,
                       CalendarList.CalendarAdapter.MonthViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        TaskDispatcher.getInstance().dispatch(new MonthClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(MonthClickListener listenerInstance, View v, JoinPoint joinPoint) {
        // Nothing happens when the adapter has no item listener set.
        if (listenerInstance.adapter.itemClickListener != null) {
            listenerInstance.adapter.itemClickListener.onItemClick(v, listenerInstance.holder.getLayoutPosition());
        }
    }
}
