package com.pelvario.baselibrary.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.pelvario.baselibrary.R;

/**
 * Sets up the swipe-back helper for every subclass. The callback methods below are empty for
 * subclasses to override.
 */
public class SwipeBackActivity extends FragmentActivity implements cn.bingoogolapple.swipebacklayout.c.a{
	protected cn.bingoogolapple.swipebacklayout.c swipeBackHelper;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		initSwipeBackHelper();
		super.onCreate(savedInstanceState);
	}

	private void initSwipeBackHelper(){
		// 在 super.onCreate(savedInstanceState); 之前实例化
		swipeBackHelper = new cn.bingoogolapple.swipebacklayout.c(this, this);

		swipeBackHelper.a(true);
		swipeBackHelper.b(true);
		swipeBackHelper.c(true);
		swipeBackHelper.a(R.drawable.bga_sbl_shadow);

		swipeBackHelper.d(true);
		swipeBackHelper.e(true);

		swipeBackHelper.a(0.3f);
	}

	@Override
	public boolean a() {
		return false;
	}

	@Override
	public void a(float slideOffset) {

	}

	@Override
	public void b() {

	}

	@Override
	public void c() {

	}
}
