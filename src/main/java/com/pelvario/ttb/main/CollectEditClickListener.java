/*
 * Click listener for the collect fragment's select-all control. onClick bundles the listener, the
 * view and a fresh join point into a CollectEditClickClosure and passes it to the TaskDispatcher
 * aspect. When the closure runs, toggleEditMode selects every row, or none when allSelected is
 * already true, and then refreshes the select-all display.
 */
package com.pelvario.ttb.main;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectEditClickListener implements View.OnClickListener {
    /**
     * Static join point description, created once by the static block and shared by all instances.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CollectFragment collectFragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CollectFragment.java", CollectEditClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.CollectFragment$3", "android.view.View", "view", "", "void"),
                129);
    }

    CollectEditClickListener(CollectFragment collectFragment) {
        this.collectFragment = collectFragment;
    }

    static final void toggleEditMode(CollectEditClickListener listener, View view, JoinPoint joinPoint) {
        // selectAll runs before updateSelectAllState so the refresh sees the new row selections.
        listener.collectFragment.selectAll(!listener.collectFragment.allSelected);
        listener.collectFragment.updateSelectAllState();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] args = {this, view, joinPoint};
        // The click aspect decides whether the closure runs
        dispatcher.dispatch(new CollectEditClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
