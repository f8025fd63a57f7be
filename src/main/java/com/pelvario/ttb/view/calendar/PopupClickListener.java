/*
 * Handles a click on the tip popup's content. onClick builds an AspectJ join point, wraps it in a
 * PopupClickClosure and hands it to the shared TaskDispatcher. handleClick then dismisses the
 * popup and passes the click on to the listener given to showTipPopup.
 */
package com.pelvario.ttb.view.calendar;

import android.view.View;
import android.widget.PopupWindow;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PopupClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    final CalendarList calendarList;
    final PopupWindow popupWindow;
    final View.OnClickListener clickListener;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CalendarList.java", PopupClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.view.calendar.CalendarList$4", "android.view.View", "v", "",
                        "void"), 637);
    }

    PopupClickListener(CalendarList calendarList, PopupWindow popupWindow, View.OnClickListener clickListener) {

        this.calendarList = calendarList;
        this.popupWindow = popupWindow;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        TaskDispatcher.getInstance().dispatch(new PopupClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(PopupClickListener listenerInstance, View v, JoinPoint joinPoint) {
        // Dismissal comes first, so the window is closed before the passed listener runs; that
        // listener must not be null.
        listenerInstance.popupWindow.dismiss();
        listenerInstance.clickListener.onClick(v);
    }
}
