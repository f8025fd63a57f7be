/*
 * Handles taps on the load-more footer by wrapping each click in an AspectJ join point and passing
 * it, inside a LoadMoreClosure, to ClickAspect's around advice. When that closure runs, it loads
 * more only if the owning list allows it. The static join-point part is built once in the class
 * initializer and reused for every click.
 */
package com.pelvario.viewlibrary.views.refresh;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadMoreClickListener implements View.OnClickListener {

    final MBaseLoadMoreListView owner;

    LoadMoreClickListener(MBaseLoadMoreListView owner) {
        this.owner = owner;
    }

    // Click handling is routed through the aspect, which proceeds into checkAndLoadMore
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        // LoadMoreClosure reads these back by position: the listener at 0, the view at 1 and the
        // join point at 2, so this order must not change.
        Object[] state = {this, v, joinPoint};
        aspect.aroundClick(new LoadMoreClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void checkAndLoadMore(LoadMoreClickListener owner, View v, JoinPoint joinPoint) {
        // Every gate is checked again here, so a tap during a load, after no-more, or after
        // hideFooter does nothing.
        if (owner.owner.canLoadMore()) {
            owner.owner.performLoadMore();
        }
    }

    private static JoinPoint.StaticPart joinPointFactory = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MBaseLoadMoreListView.java", LoadMoreClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.views.refresh.MBaseLoadMoreListView$1",
                        "android.view.View", "v", "", "void"), 201);
    }
}
