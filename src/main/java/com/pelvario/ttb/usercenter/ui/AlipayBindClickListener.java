/*
 * Handles a click that either toggles the checkbox it was given or sends the user to bind an
 * Alipay account. onClick does not run the body itself. It builds a join point, packs the
 * listener, view and join point into an AlipayBindClickAdvice and hands that to TaskDispatcher,
 * whose closure later calls handleAlipayBind.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlipayBindClickListener implements View.OnClickListener {

    final RemainingActivity activity;
    final CheckBox checkBox;

    AlipayBindClickListener(RemainingActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    // Static part of the woven onClick execution join point
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Records the method signature and source location that every join point made in onClick
     * reports; the static block runs this once, before any click.
     */
    private static void registerJoinPoints() {
        Factory factory = new Factory("RemainingActivity.java", AlipayBindClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.RemainingActivity$9", "android.view.View", "v", "", "void"), 210);
    }
    static {
        registerJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        // The advice casts by position: index 0 is the listener, 1 the view, 2 the join point.
        Object[] state = {this, v, point};
        // The dispatcher decides whether the click body runs
        dispatcher.dispatch(new AlipayBindClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleAlipayBind(AlipayBindClickListener listener, View view, JoinPoint point) {
        // With no loaded user info, or no Alipay account on it, the sheet dialog is dismissed and
        // AlipayBindActivity opens; only a bound account toggles the checkbox.
        if(listener.activity.userInfo != null){
            if(!TextUtils.isEmpty(listener.activity.userInfo.getAccountInfo().getAlipayAccount())){
                listener.checkBox.setChecked(!listener.checkBox.isChecked());
            }else {
                listener.activity.sheetDialog.dismiss();
                Intent intent = new Intent(listener.activity, AlipayBindActivity.class);
                listener.activity.startActivity(intent);
            }
        }else {
            listener.activity.sheetDialog.dismiss();
            Intent intent = new Intent(listener.activity, AlipayBindActivity.class);
            listener.activity.startActivity(intent);
        }
    }
}
