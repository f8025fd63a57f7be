/*
 * Opens the goods detail screen when an ad-screen item is clicked. onClick hands TaskDispatcher an
 * AdGoodsClickClosure holding this listener, the view and a join point. handleClick builds the
 * Intent from the captured bean and starts it from the IndexFragment.
 */
package com.pelvario.ttb.main;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.index.bean.DeviceInfoResponseBean;
import com.pelvario.ttb.index.ui.GoodsDetailActivity;
import com.pelvario.utillibrary.utils.TaskDispatcher;

// 广告屏商品点击
class AdGoodsClickListener implements View.OnClickListener {

	final IndexFragment.DeviceAdapter adapter;
	final DeviceInfoResponseBean.DataBean.RowsBean bean;
	
	AdGoodsClickListener(IndexFragment.DeviceAdapter adapter, DeviceInfoResponseBean.DataBean.RowsBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		TaskDispatcher.aspectOf().dispatch(new AdGoodsClickClosure(new Object[] { (AdGoodsClickListener) this, v, org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v) }).linkClosureAndJoinPoint(69648));
	}

	static final void handleClick(AdGoodsClickListener object, View v, org.aspectj.lang.JoinPoint joinPoint) {
		Intent intent = new Intent(object.adapter.indexFragment.getActivity(), GoodsDetailActivity.class);
		intent.putExtra("deviceId", object.bean.getDevId());
		// The price arrives as a string and is parsed here, so "12.5" becomes 12.5. A null or
		// non-numeric price makes parseDouble throw, and no screen opens.
		intent.putExtra("price", Double.parseDouble(object.bean.getPrice()));
		intent.putExtra("name", object.bean.getName());
		// isFromIndex is fixed to true for every launch from this listener, alongside the bean's
		// own isSelf value.
		intent.putExtra("isFromIndex", true);
		intent.putExtra("isSelf", object.bean.isSelf());
		object.adapter.indexFragment.startActivity(intent);
	}

	// AspectJ
	private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		org.aspectj.runtime.reflect.Factory owner;
		onClickJoinPoint = (owner = new org.aspectj.runtime.reflect.Factory("IndexFragment.java", AdGoodsClickListener.class)).makeSJP("method-execution", owner.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.IndexFragment$AdScreenAdapter$1", "android.view.View", "view", "", "void"), 338);
	}
}
