/*
 * Click listener for one message row that opens the row's link in a web view. Each click builds a
 * join point from the static onClick description. It hands TaskDispatcher an
 * OrderItemLinkClickClosure carrying this listener, the view and the join point, and the closure
 * then calls handleLinkClick.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.TextUtils;
import android.view.View;

import com.pelvario.ttb.usercenter.bean.MessageListResponse;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderItemLinkClickListener implements View.OnClickListener {
    final MessageListActivity.MessageAdapter adapter;
    final MessageListResponse.DataBean.RowsBean item;

    OrderItemLinkClickListener(MessageListActivity.MessageAdapter adapter, MessageListResponse.DataBean.RowsBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    static final void handleLinkClick(OrderItemLinkClickListener viewHolder, View view, JoinPoint joinPoint) {
        // Only link type 2 with a non-empty link opens the web view; any other type, or a null or
        // empty link, makes the click do nothing.
        if (viewHolder.item.getLinkType() == 2) {
            if(!TextUtils.isEmpty(viewHolder.item.getLink())) {
                ActivityNavigator.startWebViewActivity(viewHolder.adapter.activity, viewHolder.item.getLink());
            }
        }
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageListActivity.java", OrderItemLinkClickListener.class);
        // Built once when the class is initialised, so it is ready before the first onClick.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.MessageListActivity$OrderListAdapter$1", "android.view.View", "v", "", "void"), 165);
    }

    // The click body runs through the woven around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().execute(new OrderItemLinkClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
