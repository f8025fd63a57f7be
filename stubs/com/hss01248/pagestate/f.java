// Stand-in for PageStateManager (obfuscated com.hss01248.pagestate.f, the page listener): a(View) is the retry click on the error or empty view.
package com.hss01248.pagestate;

import android.view.View;

public abstract class f {
	public abstract void a(View view);
}
