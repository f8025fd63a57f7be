package com.pelvario.viewlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the web pages (webview_layout); the activities configure it through the WebView API.
 */
public class AdvancedWebView extends WebView {

  public AdvancedWebView(Context context) {
    super(context);
  }

  public AdvancedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Stops loading and script timers of a page whose screen has gone.
    stopLoading();
    super.onDetachedFromWindow();
  }
}
