// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.constant): states of a pull-down refresh.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
	None, PullDownToRefresh, PullDownCanceled, ReleaseToRefresh, Refreshing, RefreshFinish
}
