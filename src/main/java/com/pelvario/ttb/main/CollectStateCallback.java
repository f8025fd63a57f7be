/*
 * Passes a collect request's result to IndexFragment, pairing the state given at creation with the
 * state the server returned. Unsuccessful responses and failures change nothing.
 */
package com.pelvario.ttb.main;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.CollectResponseBean;

// 收藏状态响应
class CollectStateCallback extends ResponseCallback<CollectResponseBean> {

	final IndexFragment fragment;
	final String state;
	
	CollectStateCallback(IndexFragment fragment, String state) {
		this.fragment = fragment;
		this.state = state;
	}

	@Override
	public void onDataSuccess(CollectResponseBean bean) {
		if (bean.isSuccess()) {
			fragment.updateCollectState(state, bean.getData().getState());
		}
	}

	@Override
	public void onFailure(String code, String desc) {

	}
}
