/*
 * Shows a web page or inline HTML taken from the intent extras "url" and "html", with an optional
 * title from "tittle". createRootLayout binds the views and configures the WebView, with
 * JavaScript on, a wide viewport and WebProgressChromeClient attached, and it must run before any
 * load. If both extras are present, both loads are issued, the URL first.
 */
package com.pelvario.baselibrary.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelvario.baselibrary.R;
import com.pelvario.viewlibrary.views.AdvancedWebView;

public class WebViewActivity extends ConsumerTitlebarActivity {
    private AdvancedWebView webView;
    /**
     * Package-private so WebProgressChromeClient can hide, show and update it.
     */
    ProgressBar progressBar;

    /**
     * Replaced in onCreate by the "tittle" extra, which is null when absent;
     * WebProgressChromeClient treats null and empty the same.
     */
    String title = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        String url = getIntent().getStringExtra("url");
        String html = getIntent().getStringExtra("html");
        title = getIntent().getStringExtra("tittle");
        createRootLayout();
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("http") == -1) {
                url = "http://" + url;
            }
            webView.loadUrl(url);
        }
        if (!TextUtils.isEmpty(html)) {
            // The HTML is loaded directly as text/html in UTF-8, with no base URL.
            webView.loadData(html, "text/html", "utf-8");
        }

    }

    private void createRootLayout() {
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.myProgressBar);
        webView.requestFocusFromTouch();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content; the setting exists only from API 21, so
            // older versions skip it.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebProgressChromeClient(this));
    }

    public int getTitleBarStyle() {
        return 0;
    }

}
