/*
 * Placeholder screen: it inflates a blank layout, sets an empty title and does nothing on click.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.view.View;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;

/**
 * 新增、编辑设备
 */
public class DeviceAddOrEditActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setContentView(R.layout.blank_activity);
		createRootLayout();
	}

	private void createRootLayout() {
		// The empty string leaves the title bar without text.
		setTitleText("");
	}

	@Override
	public void onClick(View v) {
	    
	}

}
