/*
 * Hides the search input's soft keyboard whenever the result list's scroll state changes;
 * onScrolled only passes through to the superclass.
 */
package com.pelvario.ttb.index.ui;

import android.support.v7.widget.RecyclerView;

import com.pelvario.utillibrary.utils.KeyboardObserver;

class HideKeyboardScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 滚动的时候隐藏软键盘
     */
    final SearchActivity activity;

    HideKeyboardScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Called on every state change, including the return to idle, so one fling makes several
        // hide calls.
        KeyboardObserver.hideSoftInput(activity.searchInput);
    }

}
