// Stand-in for OkGo 3 (com.lzy.okgo.cache): cache modes; only NO_CACHE is used.
package com.lzy.okgo.cache;

public enum CacheMode {
	NO_CACHE
}
