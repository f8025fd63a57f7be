// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), obfuscated RefreshLayout as passed to headers and listeners.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface h extends RefreshLayout {
}
