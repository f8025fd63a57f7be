/*
 * Per-row click listener on the collect list that cancels the collection of that row's device.
 * onClick does not run the body itself: it wraps this listener, the view and a new join point in a
 * CollectDeleteClickClosure and hands it to the TaskDispatcher aspect, which reaches deleteDevice
 * through the closure.
 */
package com.pelvario.ttb.main;

import android.view.View;

import com.pelvario.ttb.collect.bean.CollectListResponseBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectDeleteClickListener implements View.OnClickListener {
    /**
     * Filled in once by the static block and shared by every instance, so each click only has to
     * create a join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CollectFragment.CollectAdapter adapter;
    final CollectListResponseBean.DataBean.RowsBean row;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CollectFragment.java", CollectDeleteClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.CollectFragment$CollectListAdapter$2", "android.view.View",
                        "view", "", "void"), 300);
    }

    CollectDeleteClickListener(CollectFragment.CollectAdapter adapter, CollectListResponseBean.DataBean.RowsBean row) {
        this.adapter = adapter;
        this.row = row;
    }

    /**
     * The click body, reached only through the closure; it passes the row's device id to
     * cancelCollect on the fragment that owns the adapter.
     */
    static final void deleteDevice(CollectDeleteClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.fragment.cancelCollect(listener.row.getDevId());
    }

    @Override
    public void onClick(View view) {
        // Both the this and target of the join point are the listener, and the clicked view is its
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] args = {this, view, joinPoint};
        // The click aspect decides whether the closure runs
        dispatcher.dispatch(new CollectDeleteClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
