/*
 * One page of a status-filtered order list: the "orderStatus" argument picks the status, and each
 * request asks for 10 rows. requestOrders writes the current page into a single reused request
 * bean and calls getOrderList with OrderListCallback. Pull-to-refresh, the adapter's load-more
 * listener and the page-state retry task all work through this fragment. The orders list is the
 * same instance the adapter displays, so changes made to it show once the adapter is notified.
 */
package com.pelvario.ttb.usercenter.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.ttb.R;
import com.pelvario.ttb.common.LinerlayoutItemDecoration;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.OrderListRequestBean;
import com.pelvario.ttb.usercenter.bean.OrderListResponseBean;
import com.pelvario.ttb.view.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerOrderStatusFragment extends MBaseFragment {

    private RecyclerView recyclerView;
    private LinearLayout emptyContainer;
    LinearLayoutManager layoutManager;
    BaseQuickAdapter adapter;
    int position;
    PageStateHelper loadingHelper;
    /**
     * Passed to OrderAdapter in initView. Replacing this reference instead of changing its
     * contents would detach it from the adapter.
     */
    List<OrderListResponseBean.DataBean.RowsBean> orders = new ArrayList<>();
    private OrderListRequestBean requestBean;
    /**
     * The page number sent by the next requestOrders call. It starts at 1.
     */
    int page = 1;
    /**
     * Same value as the limit hard-coded in initData.
     */
    int pageSize = 10;
    SmartRefreshLayout refreshLayout;
    boolean isLoadingMore = false;

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.usercenter_fragment_viewpager_order_status);
        initView();
        initData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    private void initView() {
        emptyContainer = (LinearLayout) findViewById(R.id.ll_parent);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_rv_order);
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.rv_order_list);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderAdapter(R.layout.usercenter_recyclerview_order_list_item, orders);
        adapter.setOnItemClickListener(new OrderItemClickListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinerlayoutItemDecoration());
        adapter.setOnLoadMoreListener(new OrderLoadMoreListener(this), recyclerView);
        adapter.setEmptyView(R.layout.common_data_empty, emptyContainer);
        // The empty view is attached but switched off, so an empty list shows nothing until
        // isUseEmpty is turned back on.
        adapter.isUseEmpty(false);
        // Wraps the list in a loading, error or content state. OrderRefreshTask is the action the
        // helper is given for retrying.
        loadingHelper = PageStateHelper.attach(recyclerView, new OrderRefreshTask(this));
    }

    private void initData() {
        loadingHelper.showLoading();
        // The fragment must be created with arguments. If getArguments() returns null, this call
        // throws.
        String orderStatus = getArguments().getString("orderStatus");
        requestBean = new OrderListRequestBean();
        requestBean.setLimit(10);
        requestBean.setStatus(orderStatus);
        requestOrders();
    }

    final void requestOrders() {
        // The bean is reused across calls, so the page is set on every request. With page 3 and a
        // limit of 10, for example, the third group of 10 orders is requested.
        requestBean.setPage(page);
        UserCenterApi.getOrderList(requestBean, new OrderListCallback(this));
    }

    private class OrderAdapter extends BaseQuickAdapter {
        public OrderAdapter(int layoutResId, @Nullable List<OrderListResponseBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // The adapter is raw, so every item is cast. Anything in orders other than a RowsBean
            // would throw ClassCastException here.
            bindItem(helper, ((OrderListResponseBean.DataBean.RowsBean) item));
        }

        protected void bindItem(BaseViewHolder holder, OrderListResponseBean.DataBean.RowsBean order) {
            // The background and status color are set on every bind because view holders are
            // recycled, and otherwise they would keep values from an earlier row.
            holder.setBackgroundColor(R.id.ll_content, getResources().getColor(R.color.white));
            // The order number gets a label prefix, and the amount gets a full-width yen sign.
            holder.setText(R.id.tv_order_num, "订单号:" + order.getId())
                    .setText(R.id.tv_status, order.getStatusMsg())
                    .setText(R.id.tv_tittle, order.getTitle())
                    .setText(R.id.tv_price, "￥" + order.getAmount())
                    .setText(R.id.tv_remark, order.getRemark());
            Glide.with(getActivity()).load(order.getImgUrl()).into(((ImageView) holder.getView(R.id.iv_icon)));

            // Status 7 is shown yellow and 8 green. Status 6 and every other value use the same
            // grey, #616475.
            if (order.getStatus() == 7) {
                holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.yellow));
            } else if (order.getStatus() == 8) {
                holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.green));
            } else if (order.getStatus() == 6) {
                holder.setTextColor(R.id.tv_status, Color.parseColor("#616475"));
            } else {
                holder.setTextColor(R.id.tv_status, Color.parseColor("#616475"));
            }

        }
    }
}
