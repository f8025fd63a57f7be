package com.pelvario.ttb.main;

// 收藏列表刷新
class CollectRefreshListener implements com.scwang.smartrefresh.layout.c.d {

	final CollectFragment fragment;
	
	CollectRefreshListener(CollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
		// Pull-to-refresh restarts from page 1 and turns load-more off before reloading.
		fragment.pageNum = 1;
		fragment.needReload = true;
		fragment.adapter.setEnableLoadMore(false);
		fragment.loadCollectList();
	}
}
