/*
 * Mirrors WebView loading into WebViewActivity. Each received page title becomes the activity
 * title unless the activity holds its own non-empty title. Progress updates show and fill the
 * progress bar until 100, when the bar is hidden and network images are allowed.
 */
package com.pelvario.ttb;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        //uri导航时，动态更新title
        if (!TextUtils.isEmpty(title)) {
            activity.setTitle(title);
        }
        //如果是传递过来的title，优先显示
        if (!TextUtils.isEmpty(activity.title)) {
            // Runs after the page title is set, so a passed-in title always wins. When both are
            // empty, the title is left as it was.
            activity.setTitle(activity.title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            // 网页加载完成
            activity.progressBar.setVisibility(View.GONE);
            // Network images stay blocked until progress reaches 100.
            activity.webView.getSettings().setBlockNetworkImage(false);
        } else {
            // 加载中
            if (View.VISIBLE != activity.progressBar.getVisibility()) {
                // A hidden bar, whether INVISIBLE or GONE, is shown again.
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        // The base handler is called after the bar is updated, in both branches.
        super.onProgressChanged(view, newProgress);
    }
}
