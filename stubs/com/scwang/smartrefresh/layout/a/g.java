// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), obfuscated RefreshKernel (type of a header's init argument).
package com.scwang.smartrefresh.layout.a;

public interface g {
}
