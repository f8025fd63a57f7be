/*
 * Handles taps on day cells. onClick wraps each click in an AspectJ join point and a
 * DayClickClosure, then hands that closure to the shared TaskDispatcher, and the closure calls
 * handleClick. handleClick forwards the tap to the adapter's item listener unless the tapped cell
 * is highlighted.
 */
package com.pelvario.ttb.view.calendar;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DayClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer below and reused for every join point this listener
     * creates.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final CalendarList.CalendarAdapter adapter;
    final CalendarList.CalendarAdapter.DayViewHolder holder;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CalendarList.java", DayClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.view.calendar.CalendarList$CalendarAdapter$1",
                        "android.view.View", "v", "", "void"), 208);
    }

    DayClickListener(CalendarList.CalendarAdapter adapter,
                     CalendarList.CalendarAdapter.DayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        TaskDispatcher.getInstance().dispatch(new DayClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(DayClickListener listenerInstance, View v, JoinPoint joinPoint) {
        // The position is read when handleClick runs, not when the tap happened; taps on
        // highlighted days are not forwarded.
        if (listenerInstance.adapter.itemClickListener != null && listenerInstance.adapter.items.get(listenerInstance.holder.getLayoutPosition()).getState() != CalendarItem.STATE_HIGHLIGHTED) {
            listenerInstance.adapter.itemClickListener.onItemClick(v, listenerInstance.holder.getLayoutPosition());
        }
    }
}
