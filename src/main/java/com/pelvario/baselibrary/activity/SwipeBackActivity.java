/*
 * Creates and configures a BGASwipeBackHelper before super.onCreate, with left-edge-only tracking,
 * WeChat style, a shadow with gradient alpha and a threshold of 0.3f. The activity itself is the
 * helper's delegate. isSupportSwipeBack returns false here, and the slide, cancel and executed
 * callbacks are empty for subclasses to override.
 */
package com.pelvario.baselibrary.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.pelvario.baselibrary.R;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

public class SwipeBackActivity extends FragmentActivity implements BGASwipeBackHelper.Delegate{
	protected BGASwipeBackHelper swipeBackHelper;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		initSwipeBackHelper();
		super.onCreate(savedInstanceState);
	}

	private void initSwipeBackHelper(){
		// 在 super.onCreate(savedInstanceState); 之前实例化
		swipeBackHelper = new BGASwipeBackHelper(this, this);

		swipeBackHelper.setSwipeBackEnable(true);
		swipeBackHelper.setIsOnlyTrackingLeftEdge(true);
		swipeBackHelper.setIsWeChatStyle(true);
		swipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);

		swipeBackHelper.setIsNeedShowShadow(true);
		swipeBackHelper.setIsShadowAlphaGradient(true);

		swipeBackHelper.setSwipeBackThreshold(0.3f);
	}

	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	@Override
	public void onSwipeBackLayoutSlide(float slideOffset) {

	}

	@Override
	public void onSwipeBackLayoutCancel() {

	}

	@Override
	public void onSwipeBackLayoutExecuted() {

	}
}
