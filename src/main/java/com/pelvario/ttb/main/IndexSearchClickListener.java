/*
 * Opens the search screen from the index fragment and passes the currently selected city as the
 * "city" extra. onClick does not open it directly: it makes a join point, packs it with the
 * listener and view into an IndexSearchClickClosure, and gives that to the TaskDispatcher aspect,
 * whose closure then calls openSearch.
 */
package com.pelvario.ttb.main;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.index.ui.SearchActivity;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IndexSearchClickListener implements View.OnClickListener {
    /**
     * Created once by the static block and reused by every onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final IndexFragment indexFragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("IndexFragment.java", IndexSearchClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.IndexFragment$5", "android.view.View", "v", "", "void"),
                204);
    }

    IndexSearchClickListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    static final void openSearch(IndexSearchClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent1 = new Intent(listener.indexFragment.getActivity(), SearchActivity.class);
        // selectedCity is read when the click happens, so a city adopted earlier through the city
        // dialog is the one that search receives.
        intent1.putExtra("city", listener.indexFragment.selectedCity);
        listener.indexFragment.startActivity(intent1);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] args = {this, view, joinPoint};
        // The click aspect decides whether the closure runs
        dispatcher.dispatch(new IndexSearchClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
