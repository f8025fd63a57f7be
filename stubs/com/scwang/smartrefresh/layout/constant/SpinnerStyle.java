// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.constant): how the header moves; Translate moves it with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
	Translate
}
