// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), obfuscated OnRefreshListener: a_(layout) is onRefresh.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface d {
	void a_(h refreshLayout);
}
