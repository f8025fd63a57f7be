/*
 * Click handler for the chat-share button of the share sheet. onClick wraps the click in an
 * AspectJ join point and passes a WeChatClickClosure, whose run calls handleClick, to the
 * TaskDispatcher aspect. handleClick records a share of type 0, asks WeChatShareHelper to share
 * the stored page into a WeChat chat session, and closes the sheet.
 */
package com.pelvario.ttb.util;

import android.view.View;

import com.pelvario.ttb.share.StatHelper;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeChatShareClickListener implements View.OnClickListener {

    final WeChatShareHelper shareHelper;
    final String webpageUrl;
    final String title;
    final String description;
    final String imageUrl;

    WeChatShareClickListener(WeChatShareHelper shareHelper, String webpageUrl, String title, String description, String imageUrl) {
        this.shareHelper = shareHelper;
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        // the click is passed through the aspect, which decides whether to proceed
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        // The order this, v, joinPoint must match the indexes 0, 1 and 2 that WeChatClickClosure
        // reads back.
        Object[] state = {this, v, joinPoint};
        dispatcher.dispatch(new WeChatClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory;
        // Created once when the class loads and shared by all instances; each click builds its
        // dynamic join point from this static part.
        clickJoinPoint = (factory = new Factory("ShareUtil.java", WeChatShareClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.util.ShareUtil$1", "android.view.View",
                                "v", "", "void"), 57);
    }

    static final void handleClick(WeChatShareClickListener listener, View v, JoinPoint joinPoint) {
        // Type 0 here and type 1 in CircleShareClickListener keep the two share buttons apart in
        // the report.
        StatHelper.reportAdShareType(listener.shareHelper.context,0);
        // Passing true makes shareWebpage target a chat session instead of the timeline.
        listener.shareHelper.shareWebpage(true, listener.webpageUrl, listener.title, listener.description, listener.imageUrl);
        // The sheet closes at once, while the send waits for WeChatThumbnailTarget to receive the
        // thumbnail.
        listener.shareHelper.dialog.dismiss();
    }
}
