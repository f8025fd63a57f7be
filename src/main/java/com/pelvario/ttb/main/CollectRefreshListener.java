/*
 * Pull-to-refresh handler for CollectFragment. It restarts from page 1, marks the list for
 * replacement and turns load-more off before reloading the collect list.
 */
package com.pelvario.ttb.main;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

// 收藏列表刷新
class CollectRefreshListener implements OnRefreshListener {

	final CollectFragment fragment;
	
	CollectRefreshListener(CollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		fragment.pageNum = 1;
		fragment.needReload = true;
		fragment.adapter.setEnableLoadMore(false);
		fragment.loadCollectList();
	}
}
