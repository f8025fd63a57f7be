// Stand-in for OkGo 3 (com.lzy.okgo), obfuscated access: a() is OkGo.getInstance(), k() is cancelAll().
package com.lzy.okgo;

public final class b_2 {
	private static final b_2 INSTANCE = new b_2();

	public static b_2 a() {
		return INSTANCE;
	}

	public void k() {
		OkGo.getInstance().cancelAll();
	}
}
