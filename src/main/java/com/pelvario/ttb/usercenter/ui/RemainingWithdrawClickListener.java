/*
 * Guards the withdraw action: a zero balance shows a toast, and anything else opens the activity's
 * sheet dialog. onClick does not run this itself. It wraps the listener, view and a new join point
 * in a RemainingWithdrawClickAdvice and hands it to TaskDispatcher.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RemainingWithdrawClickListener implements View.OnClickListener {

    final RemainingActivity activity;

    RemainingWithdrawClickListener(RemainingActivity activity) {
        this.activity = activity;
    }

    // Static part of the woven onClick execution join point
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The static block calls this once, giving all instances one shared static part.
     */
    private static void registerJoinPoints() {
        Factory factory = new Factory("RemainingActivity.java", RemainingWithdrawClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.RemainingActivity$2", "android.view.View", "view", "", "void"), 110);
    }

    static {
        registerJoinPoints();
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] state = {this, view, point};
        // The dispatcher decides whether the click body runs
        dispatcher.dispatch(new RemainingWithdrawClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleWithdrawClick(RemainingWithdrawClickListener listener, View view, JoinPoint point) {
      // A plain string compare on the formatted account stored by RemainDetailCallback, so only
      // the exact text "0.00" counts as empty; account must be set before the click.
      if(listener.activity.account.equals("0.00")){
          ToastUtils.showInfo("当前可用余额￥0.00元");
      }else {
          listener.activity.showSheetDialog();
      }
    }
}
