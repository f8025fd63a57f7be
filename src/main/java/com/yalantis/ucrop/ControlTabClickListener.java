/*
 * Handles a tap on one of the activity's control tabs. onClick builds a join point from the static
 * description, wraps it with the listener and view in a ControlTabClickClosure and passes that to
 * TaskDispatcher. Running the closure calls handleClick, so the tab only changes when the
 * dispatched closure runs. The static description is built once when the class loads and is reused
 * for every click.
 */
package com.yalantis.ucrop;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ControlTabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final UCropAdmakeActivity activity;

    static {
        initJoinPoint();
    }

    ControlTabClickListener(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UCropAdmakeActivity.java", ControlTabClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yalantis.ucrop.UCropAdmakeActivity$9", "android.view.View", "v", "", "void"), 552);
    }

    static final void handleClick(ControlTabClickListener listener, View v, JoinPoint joinPoint) {
        // A tab that is already selected is ignored; otherwise the tapped view's id tells
        // setWidgetState which tab was chosen.
        if (!v.isSelected()) {
            listener.activity.setWidgetState(v.getId());
        }
    }

    // Hands the click to the aspect, which runs handleClick through the closure.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().dispatch(new ControlTabClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
