/*
 * Shows the order list screen: a pull-to-refresh RecyclerView whose adapter pages through orders
 * from UserCenterApi. initViews lays out the screen, wires the refresh and load-more listeners and
 * the adapter over orderList, then builds a request for page 1 with pageSize rows and sends it.
 * The listeners and the response callback each receive this activity, and the package-private
 * page, pageSize, totalPages, loading and adapter fields hold the paging state between them.
 * Clicks are routed through TaskDispatcher's around advice.
 */
package com.pelvario.ttb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.OrderListRequestBean;
import com.pelvario.ttb.usercenter.bean.OrderListResponseBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BlankListActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private List<OrderListResponseBean.DataBean.RowsBean> orderList = new ArrayList<>();
    private OrderListRequestBean request;

    @Override
    protected void initViews(Bundle _savedInstanceState) {
        super.initViews(_savedInstanceState);
        // Views are looked up only after this layout is set; createRootLayout then creates the
        // adapter before initTitlebar issues the first request.
        setContentView(R.layout.usercenter_activity_order_list);

        createRootLayout();
        initTitlebar();
    }

    private void createRootLayout() {

        setTitleText("我的订单");
        refreshLayout = findViewById(R.id.swipe_rv_order);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(new BlankListActivityRefreshListener(this));
        recyclerView = findViewById(R.id.rv_order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(R.layout.usercenter_recyclerview_order_list_item, orderList);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BlankListActivityLoadMoreListener(this), recyclerView);
    }

    private void initTitlebar() {

        request = new OrderListRequestBean();
        // The limit follows pageSize, so with the defaults the first call asks for page 1 with 10
        // rows.
        request.setLimit(pageSize);
        request.setPage(page);
        requestOrders();
    }

    /**
     * Paging state; totalPages starts at 0 and loading at false.
     */
    int page = 1, pageSize = 10, totalPages;
    BaseQuickAdapter adapter;
    boolean loading = false;

    private class OrderAdapter extends BaseQuickAdapter<OrderListResponseBean.DataBean.RowsBean, BaseViewHolder> {

        public OrderAdapter(int layoutResId, @Nullable List<OrderListResponseBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderListResponseBean.DataBean.RowsBean item) {
        }
    }

    /**
     * Reuses the single request object, so initTitlebar must have created it first; a caller moves
     * to another page by changing its page and calling again.
     */
    final void requestOrders() {
        UserCenterApi.getOrderList(request, new BlankListActivityResponseCallback(this));
    }

    /**
     * Filled once by the static block below; onClick builds each click's join point from it.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    /** 
     * 初始化连接点标识。只在静态代码块中执行一次。 
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BlankListActivity.java", BlankListActivity.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.BlankListActivity", "android.view.View", "v", "", "void"), 138);
    }

    @Override
    public void onClick(View v) {
        // Bundles this, the clicked view and a fresh join point into a closure, then lets
        // TaskDispatcher's around advice run it.
        JoinPoint pontuation = Factory.makeJP(joinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] thisAndAdvice = {this, v, pontuation};
        BlankListActivityClickClosure closure = new BlankListActivityClickClosure(thisAndAdvice);
        dispatcher.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(BlankListActivity advice, View v, JoinPoint joinPoint) {
    }
}
