/*
 * Shows one order: its item list, totals, status, payment controls and a countdown. initViews
 * builds the views and the item adapter, attaches a page-state helper to the content area, reads
 * the order id from the "id" extra and requests the detail, which goes to OrderDetailCallback. The
 * titlebar action uses OrderDetailAdvertClickListener, and a result with request code 1 carrying a
 * "selectedAdvert" extra triggers an ad change request for this order. The pay button starts a
 * PayOrderBuilder with the order id and payChannel. The countdown timer is created on demand and
 * cancelled in onDestroy.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.ttb.R;
import com.pelvario.ttb.pay.PayOrderBuilder;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.usercenter.bean.ChangeAdRequestBean;
import com.pelvario.ttb.usercenter.bean.OrderDetailResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

//订单详情
public class OrderDetailActivity extends ConsumerTitlebarActivity implements View.OnClickListener {


    /**
     * Replaced in initTitlebar by the "id" extra; it is the id sent for the detail, ad change and
     * payment.
     */
    String orderId = "";
    LinearLayout bottomLayout;
    TextView timesClockText;
    TextView totalMoneyText;

    /**
     * Backing list handed to the item adapter at creation.
     */
    List<OrderDetailResponseBean.DataBean.ListBean> detailList = new ArrayList<>();
    RelativeLayout statusLayout;
    LinearLayout payLayout;
    TextView statusText;
    ImageView payStatusIcon;
    TextView totalText;
    BaseQuickAdapter detailAdapter;
    TextView adNameText;
    TextView totalNumText;
    private RelativeLayout bottomBar;
    private LinearLayout contentLayout;
    private Button payButton;
    private TextView hiddenText;


    PageStateHelper loadingView;
    private RecyclerView detailRecyclerView;
    /**
     * Package-visible and assigned nowhere in this class; read only by onClick when starting
     * payment.
     */
    String payChannel;
    /**
     * Null until startCountDown runs; onDestroy checks for that.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_order_detail);
        createRootLayout();
        initTitlebar();
    }

    private void createRootLayout() {
        setTitle("订单详情");
        setRightText("设置广告");
        setRightTextColor(R.color.blue);
        setRightTextSize(16);
        setRightClickListener(new OrderDetailAdvertClickListener(this));

        statusLayout = (RelativeLayout) findViewById(R.id.ll_status);
        payLayout = (LinearLayout) findViewById(R.id.ll_pay);
        payStatusIcon = (ImageView) findViewById(R.id.iv_pay_status);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        timesClockText = (TextView) findViewById(R.id.tv_times_clock);
        contentLayout.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        bottomLayout.setBackgroundColor(getResources().getColor(R.color.white));

        detailRecyclerView = (RecyclerView) findViewById(R.id.rv_order_detail);
        detailRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        totalMoneyText = (TextView) findViewById(R.id.tv_total_money);
        totalNumText = (TextView) findViewById(R.id.tv_total_num);
        payButton = (Button) findViewById(R.id.btn_pay);
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new OrderDetailAdapter(R.layout.usercenter_recyclerview_order_detail_item, detailList);
        detailRecyclerView.setAdapter(detailAdapter);
        // Resets the list's scroll offset to the top.
        detailRecyclerView.scrollTo(0, 0);
        payButton.setOnClickListener(this);
        statusText = (TextView) findViewById(R.id.tv_status);
        totalText = (TextView) findViewById(R.id.tv_total);
        // Loading, empty and error states cover the content layout; the refresh task is given this
        // activity for retries.
        loadingView = PageStateHelper.attach(contentLayout, new OrderDetailRefreshTask(this));
        adNameText = (TextView) findViewById(R.id.tv_ad_name);
    }

    final void initTitlebar() {
        loadingView.showLoading();
        // The id is read before requestDetail, which sends it.
        orderId = getIntent().getStringExtra("id");
        requestDetail();
    }

    final void requestDetail() {
        UserCenterApi.getOrderDetail(orderId, new OrderDetailCallback(this));
    }

    private void requestChangeAd(ChangeAdRequestBean bean) {
        // The base activity's loading indicator is used here, not loadingView.
        showLoading();
        UserCenterApi.changeAd(bean, new OrderDetailChangeCallback(this));
    }

    private class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailResponseBean.DataBean.ListBean, BaseViewHolder> {


        public OrderDetailAdapter(int layoutResId, @Nullable List<OrderDetailResponseBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailResponseBean.DataBean.ListBean item) {
            bindItem(helper, item);

        }

        protected void bindItem(BaseViewHolder holder, OrderDetailResponseBean.DataBean.ListBean bean) {
            holder.setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_date, bean.getStartDate() + "-" + bean.getEndDate() + "  x  " + bean.getQuantity())
                    .setText(R.id.tv_price, "￥" + MoneyFormatter.format(bean.getAmount()))
                    .setText(R.id.tv_deductAmount, "扣除" + MoneyFormatter.format(bean.getDeductAmount()) + "元");
            // Passed as the visibility flag, so the deduction text shows only when the amount is
            // above 0; an amount of 0 hides it.
            holder.setGone(R.id.tv_deductAmount, bean.getDeductAmount() > 0);
            Glide.with(OrderDetailActivity.this)
                    .load(bean.getMainImage())
                    .into((ImageView) holder.getView(R.id.iv_icon));
        }
    }

    //返回键判断
    @Override
    protected boolean interceptBack() {
        return true;
    }

    /**
     * 点击标题栏返回时打开主页的指定栏目并关闭当前页
     */
    @Override
    protected void onTitlebarBack() {
        super.onTitlebarBack();
        // Opens the main screen at position 2, then closes this page.
        ActivityNavigator.startMainActivityAtPosition(OrderDetailActivity.this, 2);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page destroyed before any countdown started has no timer to cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 显示倒计时
     *
     * @param time 剩余时间
     */
    void startCountDown(long time) {
        // Created with the remaining time and 1000L; the reference is kept so onDestroy can cancel
        // it.
        countDownTimer = new OrderDetailCountdownTimer(this, time, 1000L);
        countDownTimer.start();

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay) {
            PayOrderBuilder.create(this, orderId, payChannel).start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; results without data are ignored.
        if (resultCode == -1 && data != null) {
            switch (requestCode) {
                // Request code 1 carries the chosen advert as a serializable extra.
                case 1:
                    AdvertListResponeBean.DataBean advert = (AdvertListResponeBean.DataBean) data.getSerializableExtra("selectedAdvert");
                    if (advert != null) {
                        // The request pairs the chosen advert's id with this order's id.
                        requestChangeAd(new ChangeAdRequestBean(advert.getId(), orderId));
                    }
                    break;
            }
        }
    }
}
