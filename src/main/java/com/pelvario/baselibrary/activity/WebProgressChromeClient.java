/*
 * Sends WebView title and load progress back to WebViewActivity: titles set the title bar, and
 * progress drives progressBar, which is hidden at 100 and shown with the current value below that.
 */
package com.pelvario.baselibrary.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {

    final WebViewActivity activity;

    WebProgressChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(title)) {
            activity.setTitleText(title);
        }
        // Applied after the page title, so a non-empty title from the activity always wins.
        if (!TextUtils.isEmpty(activity.title)) {
            activity.setTitleText(activity.title);
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // Compares as strings, so only exactly 100 hides the bar.
        if (("100").equals(i + "")) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            // Shows the bar again when a later load starts after an earlier one hid it at 100.
            if (View.INVISIBLE == activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(i);
        }
        super.onProgressChanged(webView, i);
    }
}
