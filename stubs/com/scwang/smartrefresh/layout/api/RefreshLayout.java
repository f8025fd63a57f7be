// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api): the refresh layout as passed to headers and listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
