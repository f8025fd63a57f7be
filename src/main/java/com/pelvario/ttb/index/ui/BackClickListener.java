/*
 * Closes SearchActivity when its back area is clicked. onClick does not finish directly; it packs
 * itself, the view and a join point into a BackClickClosure and passes that to
 * TaskDispatcher.aspectOf().aroundJoinPoint, so handleClick runs only when the closure's run is
 * invoked.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {

    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }


    /**
     * Built once in the static initializer and read by every onClick to make its join point, so it
     * is already set before the first click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("SearchActivity.java", BackClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.SearchActivity$2", "android.view.View", "v", "", "void"), 90);
    }

    static final void handleClick(BackClickListener backClickListener, View v, JoinPoint jp) {
        backClickListener.activity.finish();
    }

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View v) {
        TaskDispatcher.aspectOf().aroundJoinPoint(new BackClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
    }
}
