package com.pelvario.baselibrary.pagestate;

import android.content.Context;
import android.widget.TextView;

import com.hss01248.pagestate.g;
import com.pelvario.baselibrary.R;

/**
 * Wraps a page-state handle. Every show method does nothing when the helper was built without
 * attach.
 */
public class PageStateHelper {
    private g pageState;

    /**
     * Passes the three layout resource ids to g in loading, error, empty order.
     */
    public static void setDefaultLayouts(Context context, int loadingRes, int errorRes, int emptyRes) {
        g.a(context,
                loadingRes,
                errorRes,
                emptyRes);
    }

    public static PageStateHelper attach(Object target, NetworkAwarePageState callback) {
        g pageState = g.a(target,  true, callback);
        PageStateHelper helper = new PageStateHelper();
        helper.pageState = pageState;
        return helper;
    }

    public void showLoading() {
        if (pageState != null) {
            pageState.a();
        }
    }

    public void showContent() {
        if (pageState != null) {
            pageState.c();
        }
    }

    public void showError() {
        if (pageState != null) {
            pageState.b();
        }
    }

    public void showRetry() {
        if (pageState != null) {
            pageState.d();
        }
    }

    public void showEmptyWithMessage(CharSequence message) {
        if (pageState != null) {
            // Makes the same call as showRetry, then overwrites the text of tv_msg_empty.
            pageState.d();
            TextView textView = (TextView) pageState.e.findViewById(R.id.tv_msg_empty);
            // If the layout has no tv_msg_empty, the state still switches, only without the
            // message.
            if (textView != null) {
                textView.setText(message);
            }
        }
    }

    public void showContentWithMessage(CharSequence message) {
        if (pageState != null) {
            pageState.c();
        }
    }
}
