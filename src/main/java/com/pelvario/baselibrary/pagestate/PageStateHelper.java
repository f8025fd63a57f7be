/*
 * Thin null-checked wrapper around PageManager: attach builds a manager for a target with the
 * given retry callback, and each show method forwards to it only when one exists.
 * setDefaultLayouts configures app-wide layouts through PageManager.initInApp.
 */
package com.pelvario.baselibrary.pagestate;

import android.content.Context;
import android.widget.TextView;

import com.hss01248.pagestate.PageManager;
import com.pelvario.baselibrary.R;

public class PageStateHelper {
    /**
     * Null for an instance not made by attach, which is why every show method checks it first.
     */
    private PageManager pageState;

    /**
     * Passes the three layout resource ids to PageManager in empty, loading, error order.
     */
    public static void setDefaultLayouts(Context context, int emptyRes, int loadingRes, int errorRes) {
        PageManager.initInApp(context,
                emptyRes,
                loadingRes,
                errorRes);
    }

    public static PageStateHelper attach(Object target, NetworkAwarePageState callback) {
        PageManager pageState = PageManager.generate(target,  true, callback);
        PageStateHelper helper = new PageStateHelper();
        helper.pageState = pageState;
        return helper;
    }

    public void showLoading() {
        if (pageState != null) {
            pageState.showLoading();
        }
    }

    public void showContent() {
        if (pageState != null) {
            pageState.showContent();
        }
    }

    public void showError() {
        if (pageState != null) {
            pageState.showError();
        }
    }

    public void showEmpty() {
        if (pageState != null) {
            pageState.showEmpty();
        }
    }

    public void showEmptyWithMessage(CharSequence message) {
        if (pageState != null) {
            // Makes the same call as showEmpty, then overwrites the text of tv_msg_empty.
            pageState.showEmpty();
            // Relies on the empty layout containing tv_msg_empty; without it only the default
            // empty view shows.
            TextView textView = (TextView) pageState.emptyView.findViewById(R.id.tv_msg_empty);
            if (textView != null) {
                textView.setText(message);
            }
        }
    }

    public void showContentWithMessage(CharSequence message) {
        if (pageState != null) {
            pageState.showContent();
        }
    }
}
