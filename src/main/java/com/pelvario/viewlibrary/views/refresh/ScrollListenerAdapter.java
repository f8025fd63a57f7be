/*
 * Forwards both AbsListView scroll callbacks unchanged to the owning MBaseLoadMoreListView, which
 * registers this adapter as its own scroll listener in initFooter; the change to the idle state is
 * what can start a load.
 */
package com.pelvario.viewlibrary.views.refresh;

import android.widget.AbsListView;

class ScrollListenerAdapter implements AbsListView.OnScrollListener {

    final MBaseLoadMoreListView owner;

    ScrollListenerAdapter(MBaseLoadMoreListView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        owner.handleScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        owner.handleScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
