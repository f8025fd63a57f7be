/*
 * Handles the search button: onClick wraps the click in a SearchClickClosure for TaskDispatcher's
 * around-advice, whose run calls handleClick. handleClick searches again with the activity's
 * stored keyword, the text of the last search, and keeps the current page number.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("SearchActivity.java", SearchClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.SearchActivity$4", "android.view.View", "v", "", "void"), 117);
    }

    static final void handleClick(SearchClickListener searchClickListener, View v, JoinPoint jp) {
        // keyword holds the last searched text; before any search it is the empty string, which is
        // then sent as searchName.
        SearchActivity.startSearch(searchClickListener.activity, searchClickListener.activity.keyword);
    }

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View v) {
        TaskDispatcher.aspectOf().aroundJoinPoint(new SearchClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

}
