/*
 * Exposes a share method to WebView JavaScript that opens the WeChat share sheet with the given
 * title, description, link and image.
 */
package com.pelvario.ttb.jsbriage;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pelvario.ttb.util.WeChatShareHelper;

public class JavaInterface
{
    private Context context;

    public JavaInterface(Context context)
    {
        this.context = context;
    }
    /**
     * Only methods with this annotation can be called from page scripts. Note that the helper
     * takes the url first.
     */
    @JavascriptInterface
    public void share(String title, String desc, String url, String imageUrl)
    {
        WeChatShareHelper.create(context).showShareSheet(url, title, desc, imageUrl);
    }
}
