/*
 * Opens the city picker from the index fragment. onClick creates a join point for the click,
 * bundles it with the listener and view in an IndexCityClickClosure, and hands that to the
 * TaskDispatcher aspect. When the closure runs, openCitySelect starts SelectCityActivity for a
 * result.
 */
package com.pelvario.ttb.main;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.index.ui.SelectCityActivity;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IndexCityClickListener implements View.OnClickListener {
    /**
     * Static join point description, built once by the static block and shared by every instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final IndexFragment indexFragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("IndexFragment.java", IndexCityClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.IndexFragment$4", "android.view.View", "v", "", "void"),
                197);
    }

    IndexCityClickListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    static final void openCitySelect(IndexCityClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.indexFragment.getActivity(), SelectCityActivity.class);
        // The activity is started from the host activity, not the fragment, so the result with
        // request code 4 arrives in the activity's onActivityResult; the handler for the chosen
        // city must match that code.
        listener.indexFragment.getActivity().startActivityForResult(intent, 4);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] args = {this, view, joinPoint};
        // The click aspect decides whether the closure runs
        dispatcher.dispatch(new IndexCityClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
