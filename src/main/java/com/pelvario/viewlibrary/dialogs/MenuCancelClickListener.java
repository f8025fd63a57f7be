/*
 * Cancel-row listener for BottomListMenuDialog. onClick packs itself, the view and a fresh join
 * point into a MenuCancelClickClosure and passes the linked join point to TaskDispatcher.dispatch.
 * When the closure runs, onClickAdvised calls the Builder's menuCancelListener if set, then
 * dismisses the dialog.
 */
package com.pelvario.viewlibrary.dialogs;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MenuCancelClickListener implements View.OnClickListener {
    final BottomListMenuDialog.Builder builder;
    final BottomListMenuDialog dialog;

    MenuCancelClickListener(final BottomListMenuDialog.Builder builder, final BottomListMenuDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }



    static final void onClickAdvised(MenuCancelClickListener vl, View v, JoinPoint jp) {
        // 点击事件
        if (vl.builder.menuCancelListener != null) {
            vl.builder.menuCancelListener.onClick(v);
        }

        vl.dialog.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("BottomListMenuDialog.java", MenuCancelClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.dialog.BottomListMenuDialog$Builder$4", "android.view.View", "v", "", "void"), 152);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the aspect as an around-advised join point
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        // AspectJ's linkClosureAndJoinPoint takes the last state element as the join point and
        // binds this closure to it, so jp must stay last in this array.
        TaskDispatcher.getInstance().dispatch(new MenuCancelClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

}
