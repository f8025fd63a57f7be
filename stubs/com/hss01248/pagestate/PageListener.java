// Stand-in for PageStateManager (com.hss01248.pagestate.PageListener, the page listener): onRetry(View) is the retry click on the error or empty view.
package com.hss01248.pagestate;

import android.view.View;

public abstract class PageListener {
	public abstract void onRetry(View retryView);
}
