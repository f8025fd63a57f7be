/*
 * Click handler for the timeline-share button of the share sheet. onClick wraps the click in an
 * AspectJ join point and passes a CircleClickClosure, whose run calls handleClick, to the
 * TaskDispatcher aspect. handleClick records a share of type 1, asks WeChatShareHelper to share
 * the stored page to the WeChat timeline, and closes the sheet.
 */
package com.pelvario.ttb.util;

import android.view.View;

import com.pelvario.ttb.share.StatHelper;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CircleShareClickListener implements View.OnClickListener {
    final WeChatShareHelper shareHelper;
    final String webpageUrl;
    final String title;
    final String description;
    final String imageUrl;

    CircleShareClickListener(WeChatShareHelper shareHelper , String webpageUrl , String title , String description , String imageUrl) {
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
        // The order this, v, joinPoint must match the indexes 0, 1 and 2 that CircleClickClosure
        // reads back.
        Object[] state = {this, v, joinPoint};
        dispatcher.dispatch(new CircleClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory;
        // Created once when the class loads and shared by all instances; each click builds its
        // dynamic join point from this static part.
        clickJoinPoint = (factory = new Factory("ShareUtil.java", CircleShareClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.util.ShareUtil$2", "android.view.View",
                                "v", "", "void"), 66);
    }

    static final void handleClick(CircleShareClickListener listener, View v, JoinPoint joinPoint) {
        // Type 1 here and type 0 in WeChatShareClickListener keep the two share buttons apart in
        // the report.
        StatHelper.reportAdShareType(listener.shareHelper.context,1);
        // Passing false makes shareWebpage target the timeline scene instead of a chat session.
        listener.shareHelper.shareWebpage(false,listener.webpageUrl,listener.title,listener.description,listener.imageUrl);
        // The sheet closes at once, while the actual send happens later, when Glide delivers the
        // thumbnail to WeChatThumbnailTarget.
        listener.shareHelper.dialog.dismiss();
    }
}
