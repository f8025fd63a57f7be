/*
 * Click listener on a collect fragment control whose body calls the fragment's buySelected. Like
 * the other click listeners here, onClick does not run that body itself: it creates a join point,
 * stores it with the listener and view in a CollectRefreshClickClosure, and gives the closure to
 * the TaskDispatcher aspect.
 */
package com.pelvario.ttb.main;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectRefreshClickListener implements View.OnClickListener {
    /**
     * Created once by the static block; every onClick reuses it when it makes its join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CollectFragment collectFragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CollectFragment.java", CollectRefreshClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.CollectFragment$4", "android.view.View", "v", "", "void"),
                144);
    }

    CollectRefreshClickListener(CollectFragment collectFragment) {
        this.collectFragment = collectFragment;
    }

    /**
     * Reached only through the closure; the view and join point are carried along, and the work
     * itself is done by the fragment's buySelected.
     */
    static final void reload(CollectRefreshClickListener listener, View view, JoinPoint joinPoint) {
        listener.collectFragment.buySelected();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] args = {this, view, joinPoint};
        // The click aspect decides whether the closure runs
        dispatcher.dispatch(new CollectRefreshClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
