/*
 * Checks on click that a withdraw method has been chosen in the given checkbox and shows a prompt
 * toast when it has not. The check runs only through TaskDispatcher: onClick packs the listener,
 * view and a new join point into a WithdrawTypeClickAdvice, which calls checkWithdrawChecked.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;
import android.widget.CheckBox;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WithdrawTypeClickListener implements View.OnClickListener {

    final RemainingActivity activity;
    final CheckBox checkBox;

    WithdrawTypeClickListener(RemainingActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    // Static part of the woven onClick execution join point
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Called once from the static block, so the shared static part is ready before any onClick.
     */
    private static void registerJoinPoints() {
        Factory factory = new Factory("RemainingActivity.java", WithdrawTypeClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.RemainingActivity$8", "android.view.View", "v", "", "void"), 198);
    }

    static {
        registerJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] state = {this, v, point};
        // The dispatcher decides whether the click body runs
        dispatcher.dispatch(new WithdrawTypeClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    static final void checkWithdrawChecked(WithdrawTypeClickListener listener, View view, JoinPoint point) {
        // A checked box does nothing further here; only the unchecked case has an effect.
        if(!listener.checkBox.isChecked()) {
            ToastUtils.showInfo("请选择提现方式");
            return;
        }
    }
}
