/*
 * Paged message list for one message type. The title and typeId come from intent extras, and
 * initTitlebar loads the first page. loadMessages passes typeId, page and pageSize as strings to
 * UserCenterApi.getMessages with MessageListResponseCallback. The pull-to-refresh listener, the
 * adapter load-more listener and the PageStateHelper init task are each given this activity. The
 * paging state (page, pageSize, total, isLoading) sits in package-private fields on this activity.
 * MessageAdapter renders each row from the messages list it was created with.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.MessageListResponse;
import com.pelvario.ttb.usercenter.bean.OrderListRequestBean;
import com.pelvario.ttb.view.CustomRefreshHeader;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释：消息列表页
 */
public class MessageListActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    int total;
    PageStateHelper refreshHelper;
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    /**
     * Passed to MessageAdapter at creation, which renders its rows from this list.
     */
    private List<MessageListResponse.DataBean.RowsBean> messages = new ArrayList<>();
    /**
     * Pages start at 1, and pageSize goes with every loadMessages call; with the defaults, the
     * first call sends "1" and "10".
     */
    int page = 1, pageSize = 10;
    boolean isLoading = false;
    private OrderListRequestBean requestBean;
    private String typeId = "";

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageListActivity.java", MessageListActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.MessageListActivity", "android.view.View", "v", "", "void"), 182);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_list_message);
        createRootLayout();
        initTitlebar();
    }


    private void createRootLayout() {
        // Reads the "tittle" extra; when it is absent, getStringExtra returns null.
        setTitle(getIntent().getStringExtra("tittle"));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_rv_order);
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        refreshLayout.setOnRefreshListener(new MessageListRefreshListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.rv_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(R.layout.usercenter_recyclerview_message_item, this.messages);
        recyclerView.setAdapter(adapter);
        // Load-more is bound to the RecyclerView after the adapter has been set on it.
        adapter.setOnLoadMoreListener(new MessageListLoadMoreListener(this), recyclerView);
        adapter.setEmptyView(R.layout.usercenter_activity_empty_message);
        // The empty layout is registered but kept hidden until isUseEmpty is turned on, so an
        // empty list shows nothing before data arrives.
        adapter.isUseEmpty(false);
        // Attached last, once the refresh layout has its header and listener.
        refreshHelper = PageStateHelper.attach(refreshLayout, new MessageListInitTask(this));
    }

    final void initTitlebar() {
        // getStringExtra returns null when no typeId is passed, replacing the empty default.
        typeId = getIntent().getStringExtra("typeId");
        requestBean = new OrderListRequestBean();
        requestBean.setLimit(10);
        requestBean.setPage(page);
        loadMessages();
    }

    final void loadMessages() {
        // page and pageSize are turned into strings by concatenation, so page 2 with size 10 sends
        // "2" and "10".
        UserCenterApi.getMessages(typeId, page + "", pageSize + "", new MessageListResponseCallback(MessageListActivity.this));
    }

    // The click body runs through the click aspect's closure
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        TaskDispatcher.getInstance().dispatch(new MessageListClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(MessageListActivity activity, View view, JoinPoint joinPoint) {

    }

    class MessageAdapter extends BaseQuickAdapter<MessageListResponse.DataBean.RowsBean, BaseViewHolder> {
        /**
         * Captures the outer activity instance for use by the row code.
         */
        final MessageListActivity activity = MessageListActivity.this;

        public MessageAdapter(int layoutResId, @Nullable List<MessageListResponse.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        /**
         * Each row gets a white background, its time and title, and content rendered from HTML
         * markup by Html.fromHtml; the click listener receives this adapter and the row's item.
         */
        protected void bindItem(BaseViewHolder helper, MessageListResponse.DataBean.RowsBean item) {
            helper.setBackgroundColor(R.id.ll_content,getResources().getColor(R.color.white));
            helper.setText(R.id.tv_time, item.getTimeStr())
                    .setText(R.id.tv_tittle, item.getTitle());
            TextView textView = helper.getView(R.id.tv_desc);
            textView.setText(Html.fromHtml(item.getContent()));

            helper.setOnClickListener(R.id.ll_content, new OrderItemLinkClickListener(this, item));
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageListResponse.DataBean.RowsBean item) {
            // BaseQuickAdapter calls convert for each bound row, and the work is handed to
            // bindItem.
            bindItem(helper, item);
        }
    }

}
