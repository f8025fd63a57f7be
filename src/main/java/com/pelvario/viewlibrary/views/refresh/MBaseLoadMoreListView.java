/*
 * A ListView with a footer that loads the next page when scrolling stops at the last row or when
 * the footer is tapped. Both paths go through canLoadMore, which needs a listener, an added
 * footer, no refresh or load in progress, more data and the last row visible. performLoadMore then
 * sets the loading flag, shows the dot animation and calls the listener. The caller must then call
 * showPrepareState, showExceptionState or showNoMoreState, which clear the loading flag and record
 * whether more data exists.
 */
package com.pelvario.viewlibrary.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvario.viewlibrary.R;

public class MBaseLoadMoreListView extends ListView implements LoadMore {

    private View footView = null;
    private MBaseLoadMoreView loadMoreView = null;
    private TextView footText = null;

    private LoadMoreListener loadMoreListener;
    private boolean loadingMore = false;
    private boolean hasMore = false;
    private boolean isRefreshing = false;
    private boolean footerAdded = false;

    public MBaseLoadMoreListView(Context context) {
        super(context);
        initFooter(context);
    }

    public MBaseLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public void setIsloadMore(boolean isLoadingMore) {
        loadingMore = isLoadingMore;
    }

    @Override
    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public void setIsRefresh(boolean isRefresh) {
        isRefreshing = isRefresh;
    }

    @Override
    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    @Override
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private void initFooter(Context context) {
        // Inflated against the list as parent but not attached, so it gets list layout params;
        // addFooterView attaches it below the rows.
        footView = LayoutInflater.from(context).inflate(R.layout.mbasefootview_layout, this, false);
        loadMoreView = (MBaseLoadMoreView) footView.findViewById(R.id.mbaseFootLoadView);
        footText = (TextView) footView.findViewById(R.id.mbaseFootView_text);
        // Starting in the ready state also sets hasMore to true, so loading works before any state
        // call.
        showPrepareState();
        // footClickListener and scrollListener are field initializers, which run before this
        // constructor body, so they are already set here.
        setOnScrollListener(scrollListener);
        // footerAdded is set true only here; hideFooter clears it and nothing in this class sets
        // it back, so after hiding, canLoadMore always refuses.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footView);
            footView.setOnClickListener(footClickListener);
        }
    }

    final boolean canLoadMore() {
        if (footView == null) {
            return false;
        }
        if (loadMoreListener == null) {
            return false;
        }
        if (!footerAdded) {
            return false;
        }
        if (isRefreshing) {
            return false;
        }
        if (loadingMore) {
            return false;
        }
        if (!hasMore) {
            return false;
        }
        if (getAdapter() == null) {
            return false;
        }
        // With getCount() of 11, this passes only when the last visible position is 10, the final
        // row.
        return getLastVisiblePosition() == (getAdapter().getCount() - 1);
    }

    final void performLoadMore() {
        if (loadMoreListener != null) {
            // Set before the callback so another idle scroll or tap during the load is refused by
            // canLoadMore; it stays true until a state method clears it.
            loadingMore = true;
            footText.setVisibility(View.INVISIBLE);
            loadMoreView.setVisibility(View.VISIBLE);
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void showPrepareState() {
        hasMore = true;
        loadingMore = false;
        footText.setVisibility(View.VISIBLE);
        footText.setText(getResources().getString(R.string.MBaseFootView_Prepare_Load));
        loadMoreView.setVisibility(View.GONE);
    }

    @Override
    public void showExceptionState() {
        loadingMore = false;
        // Unlike the no-more state, hasMore stays true here, so the user can retry by tapping the
        // footer or scrolling to the end again.
        hasMore = true;
        footText.setVisibility(View.VISIBLE);
        footText.setText(getResources().getString(R.string.MBaseFootView_Exception));
        loadMoreView.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreState() {
        hasMore = false;
        loadingMore = false;
        footText.setVisibility(View.VISIBLE);
        footText.setText(getResources().getString(R.string.MBaseFootView_No_More));
        loadMoreView.setVisibility(View.GONE);
    }

    @Override
    public void hideFooter() {
        // GONE makes the footer take no space, and clearing footerAdded stops any further loads.
        footView.setVisibility(View.GONE);
        footerAdded = false;
    }

    public void handleScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE: //滚动停止
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: //手指触碰滚动
                break;
            case OnScrollListener.SCROLL_STATE_FLING: //手指快速滚动
                break;
        }
        // Only the idle state can start a load; touch scrolling and flinging do nothing, so a
        // fling that ends at the bottom gives one request when it settles.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if ((getLastVisiblePosition() + 1) == getAdapter().getCount()) { //如果最后一个可见的ITEM是最后一行就将footer load
                if (canLoadMore()) {
                    performLoadMore();
                }
            }
        }
    }

    public void handleScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private OnClickListener footClickListener = new LoadMoreClickListener(this);

    /**
     * listen onScroll action to load more view's data
     */
    AbsListView.OnScrollListener scrollListener = new ScrollListenerAdapter(this);
}
