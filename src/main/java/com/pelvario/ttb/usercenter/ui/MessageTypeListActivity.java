/*
 * Shows the user's message categories as a list loaded from the user center API. initViews sets
 * the layout, builds a RecyclerView whose adapter is backed by the messageTypes list, and attaches
 * a page-state helper to it. It then shows the loading state and requests the categories, handing
 * this activity to a MessageTypeListCallback for the result. Each row gets an icon chosen by the
 * category id, an unread marker, its texts, and a click listener that receives the row's bean.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.MessageTypeListResponseBean;

import java.util.ArrayList;
import java.util.List;

public class MessageTypeListActivity extends ConsumerTitlebarActivity implements View.OnClickListener {


    private RecyclerView messageRecyclerView;
    MessageTypeAdapter messageTypeAdapter;
    /**
     * The list handed to the adapter when it is created, so the adapter's rows come from this
     * list.
     */
    List<MessageTypeListResponseBean.DataBean> messageTypes = new ArrayList<>();
    /**
     * Set in createRootLayout; initTitlebar reads it, so it must not run before that method.
     */
    PageStateHelper loadingView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_messagetypelist);
        // Must come before initTitlebar, which calls showLoading on the helper created here.
        createRootLayout();
        initTitlebar();
    }

    private void createRootLayout() {
        setTitle("消息");

        messageRecyclerView = (RecyclerView) findViewById(R.id.rv_message_type);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageTypeAdapter = new MessageTypeAdapter(R.layout.usercenter_recyclerview_message_type_item, messageTypes);
        messageRecyclerView.setAdapter(messageTypeAdapter);
        // Wraps the RecyclerView in loading/empty/error states; the refresh task is given this
        // activity for retries.
        loadingView = PageStateHelper.attach(messageRecyclerView, new MessageTypeListRefreshTask(this));
    }

    final void initTitlebar() {
        // The loading state shows first, then the request goes out.
        loadingView.showLoading();
        requestMessageTypes();
    }

    private void requestMessageTypes() {
        UserCenterApi.getMessageTypes(new MessageTypeListCallback(this));
    }

    class MessageTypeAdapter extends BaseQuickAdapter<MessageTypeListResponseBean.DataBean, BaseViewHolder> {
        /**
         * The enclosing activity, kept as a field of the adapter.
         */
        final MessageTypeListActivity activity = MessageTypeListActivity.this;


        public MessageTypeAdapter(int layoutResId, @Nullable List<MessageTypeListResponseBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageTypeListResponseBean.DataBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, MessageTypeListResponseBean.DataBean bean) {
            // Ids 1 and 2 get the system and order icons; any other id, for example 3 or 0, falls
            // through to the activities icon.
            if(bean.getId() == 1 ){

                Glide.with(MessageTypeListActivity.this)
                    .load(Integer.valueOf(R.drawable.sytem_message))
                    .into((ImageView) holder.getView(R.id.iv_icon));
            }else if(bean.getId() == 2){
                Glide.with(MessageTypeListActivity.this)
                    .load(Integer.valueOf(R.drawable.order_message))
                    .into((ImageView) holder.getView(R.id.iv_icon));
            }else {
                Glide.with(MessageTypeListActivity.this)
                        .load(Integer.valueOf(R.drawable.activities_message))
                        .into((ImageView) holder.getView(R.id.iv_icon));
            }
            // The flag passed is true only when getRead() returns 0, so the tip view is visible
            // for read value 0 and gone for any other value.
            holder.setGone(R.id.tv_tip, bean.getRead() != 0 ? false : true);
            holder.setText(R.id.tv_address, bean.getDesc())
                    .setText(R.id.tv_tittle, bean.getName())
                    .setText(R.id.tv_time, bean.getTimeStr());


            // Each binding sets a new listener that holds this adapter and the bound bean, so a
            // recycled row always carries its current item.
            holder.setOnClickListener(R.id.ll_content,new MessageTypeItemClickListener(this,bean));
        }


    }


    @Override
    public void onClick(View v) {
    }
}
