/*
 * Contract for a list that loads more rows at its end: refresh and loading flags, footer states
 * for ready, error, no more and hidden, and a listener that fetches the next page.
 */
package com.pelvario.viewlibrary.views.refresh;

public interface LoadMore {
    boolean isLoadingMore();

    boolean isRefreshing();

    void showPrepareState();

    void showExceptionState();

    void showNoMoreState();

    void hideFooter();

    LoadMoreListener getLoadMoreListener();

    void setIsRefresh(boolean isRefresh);

    void setIsloadMore(boolean isloadMore);

    void setLoadMoreListener(LoadMoreListener loadMoreListener);

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
