/*
 * Click listener for one row of the message-type list. Each click builds a join point for onClick
 * and hands TaskDispatcher a closure holding this listener, the view and that join point. The
 * closure then calls openMessageList, which opens the message list for the row's type.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.usercenter.bean.MessageTypeListResponseBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageTypeItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageTypeListActivity.java", MessageTypeItemClickListener.class);
        // Static description of onClick, built once in the static initializer before any click;
        // onClick combines it with each click's target and view.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.MessageTypeListActivity$MessageTypeAdapter$1", "android.view.View", "view", "", "void"), 119);
    }

    final MessageTypeListActivity.MessageTypeAdapter adapter;
    final MessageTypeListResponseBean.DataBean item;

    MessageTypeItemClickListener(MessageTypeListActivity.MessageTypeAdapter adapter, MessageTypeListResponseBean.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    static final void openMessageList(MessageTypeItemClickListener viewHolder, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(viewHolder.adapter.activity, MessageListActivity.class);
        // Concatenating with an empty string turns the id and name into text, so a null value
        // becomes the string "null".
        intent.putExtra("typeId", viewHolder.item.getId()+"");
        intent.putExtra("tittle", viewHolder.item.getName()+"");
        viewHolder.adapter.activity.startActivity(intent);
    }

    // The click body runs through the woven around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().execute(new MessageTypeItemClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
