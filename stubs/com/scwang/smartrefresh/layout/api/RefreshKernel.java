// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api): RefreshKernel, the type of a header's onInitialized argument.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
