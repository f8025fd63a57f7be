/*
 * Handles a click on an ad-screen device item by marking that device as collected through the
 * owning IndexFragment. onClick does not act directly. It packs itself, the view and a join point
 * into an AdDeviceClickClosure and passes that to TaskDispatcher. The closure's run then calls
 * handleClick, which reads the adapter and bean captured at construction.
 */
package com.pelvario.ttb.main;

import android.view.View;

import com.pelvario.ttb.index.bean.DeviceInfoResponseBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

// 广告屏设备收藏点击
class AdDeviceClickListener implements View.OnClickListener {

	final IndexFragment.DeviceAdapter adapter;
	final DeviceInfoResponseBean.DataBean.RowsBean bean;
	
	AdDeviceClickListener(IndexFragment.DeviceAdapter adapter, DeviceInfoResponseBean.DataBean.RowsBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		TaskDispatcher.aspectOf().dispatch(new AdDeviceClickClosure(new Object[] { (AdDeviceClickListener) this, v, org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v) }).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Whether this body runs depends on the dispatcher's handling of the closure. Only the bean's
	 * device id is passed on.
	 */
	static final void handleClick(AdDeviceClickListener object, View v, org.aspectj.lang.JoinPoint joinPoint) {
		object.adapter.indexFragment.collectDevice(object.bean.getDevId());
	}

	// AspectJ
	private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		org.aspectj.runtime.reflect.Factory owner;
		onClickJoinPoint = (owner = new org.aspectj.runtime.reflect.Factory("IndexFragment.java", AdDeviceClickListener.class)).makeSJP("method-execution", owner.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.IndexFragment$AdScreenAdapter$2", "android.view.View", "view", "", "void"), 351);
	}
}
