/*
 * Shows a web page or an HTML string in an AdvancedWebView with a progress bar. onCreate reads the
 * "url", "html" and "tittle" extras, configures the view with JavaScript, a "ttb" JavaScript
 * interface and a chrome client, then loads whichever content was given. The back key walks the
 * page history before closing the screen.
 */
package com.pelvario.ttb;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.jsbriage.JavaInterface;
import com.pelvario.viewlibrary.views.AdvancedWebView;

public class WebViewActivity extends ConsumerTitlebarActivity
{

    AdvancedWebView webView;
    ProgressBar progressBar;
    String title = "", url = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        url = getIntent().getStringExtra("url");
        String html = getIntent().getStringExtra("html");
        title = getIntent().getStringExtra("tittle");
        createRootLayout();

        if (!TextUtils.isEmpty(url))
        {
            if (url.indexOf("http") == -1)
            {
                url = "http://" + url;
            }
            webView.loadUrl(url);
        }
        if (!TextUtils.isEmpty(html))
        {
            webView.loadData(html, "text/html", "utf-8");
        }
    }

    private void createRootLayout()
    {
        webView = (AdvancedWebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        webView.requestFocusFromTouch();
        webView.getSettings().setUseWideViewPort(true);//自适应
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaInterface(this), "ttb");
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBlockNetworkImage(true);

        // Mixed-content mode exists only from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebViewChromeClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Checks the event's key code rather than the keyCode argument. With no history the
        // activity finishes; with a previous entry it goes back and consumes the key; any other
        // case, or any other key, goes to the base handler.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK))
        {
            if (!webView.canGoBack())
            {
                finish();
                return false;
            } else
            {

                WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                if (mWebBackForwardList.getCurrentIndex() > 0)
                {
                    mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl();
                    webView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public int registerEventBus()
    {
        return 0;
    }

}
