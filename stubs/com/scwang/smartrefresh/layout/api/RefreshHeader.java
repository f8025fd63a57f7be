// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api): a header view the layout shows above its content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
	View getView();

	SpinnerStyle getSpinnerStyle();

	void setPrimaryColors(int... colors);
}
