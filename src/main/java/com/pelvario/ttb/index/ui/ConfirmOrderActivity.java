/*
 * Shows an order that has just been created, which it reads from the serializable "order" extra.
 * The screen shows the closing time in minutes, the total amount and a list of items, and runs a
 * countdown timer for those minutes. When there are more than three items, only the first three
 * are listed and a footer is added whose click listener gets the footer view. The pay button is
 * throttled through RxBinding to one click per second and handled by ConfirmOrderPayAction. The
 * back area goes through onClick and the TaskDispatcher aspect to handleClick, which switches on
 * the view id, and the back key returns to the main activity at position 2. The timer is cancelled
 * in onDestroy.
 */
package com.pelvario.ttb.index.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.index.bean.AddOrderResponseBean;
import com.pelvario.ttb.pay.PayOrderBuilder;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConfirmOrderActivity extends ConsumerActivity implements View.OnClickListener {
    private FrameLayout backLayout;
    private TextView minutesText;
    TextView clockText;
    private RecyclerView recyclerView;
    BaseQuickAdapter orderAdapter;
    private TextView totalMoneyText;
    private Button payButton;
    AddOrderResponseBean orderResponse;
    /**
     * Backing list handed to the adapter as its data, so items added here are the ones the adapter
     * binds.
     */
    List<AddOrderResponseBean.DataBean.ListBean> orderItems = new ArrayList<>();
    /**
     * Created by startCountDown and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_confirm_order_activity);
        // bindViews must run first, because loadOrderData writes into the text views and the
        // recycler view it looks up.
        bindViews();

        loadOrderData();
    }

    private void bindViews(){

        backLayout = (FrameLayout) findViewById(R.id.fl_back);
        minutesText = (TextView) findViewById(R.id.tv_minutes);
        clockText = (TextView)findViewById(R.id.tv_times_clock);
        recyclerView = (RecyclerView)findViewById(R.id.rv_confirm_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        totalMoneyText = (TextView)findViewById(R.id.tv_total_money);
        payButton = (Button)findViewById(R.id.btn_pay);
        backLayout.setOnClickListener(this);
        // throttleFirst passes the first click in each one-second window and drops the rest, so
        // taps at 0 ms, 400 ms and 1100 ms let through the ones at 0 and 1100.
        com.jakewharton.rxbinding3.view.RxView.clicks(payButton).throttleFirst(1 , TimeUnit.SECONDS).subscribe(new ConfirmOrderPayAction(this));
    }

    private void loadOrderData(){
        // Precondition: the "order" extra must be present with non-null data, because getData() is
        // dereferenced right away.
        orderResponse = (AddOrderResponseBean)getIntent().getSerializableExtra("order");
        minutesText.setText("订单将在" +orderResponse.getData().getMinutes() +"分钟后关闭,请尽快付款");
        totalMoneyText.setText("￥" +MoneyFormatter.format(orderResponse.getData().getTotalAmount()));

        // The timer length comes from the same minutes value shown in the text above.
        startCountDown(orderResponse.getData().getMinutes());
        orderAdapter = new OrderItemAdapter(R.layout.index_recyclerview_order_confirm_item,orderItems);
        // Inflated with no parent, so it can be added as a footer later.
        View view = LayoutInflater.from(this).inflate(R.layout.index_recyclerview_footer_confirm_order,null);

        // Only the first three items are shown; the footer expands the rest
        if(orderResponse.getData().getList().size()>3){
            // For a list of five items, indices 0 to 2 are copied and the footer is attached.
            orderItems.addAll(orderResponse.getData().getList().subList(0,3));
            orderAdapter.addFooterView(view);
        }else{
            orderItems.addAll(orderResponse.getData().getList());
            orderAdapter.notifyDataSetChanged();
        }

        // The listener is set even when the footer was never added to the adapter.
        view.findViewById(R.id.ll_content).setOnClickListener(new ConfirmOrderRefreshClickListener(this,view));
        recyclerView.setAdapter(orderAdapter);
    }

    /**
     * An inner class so that it can pass the enclosing activity to Glide.
     */
    private class OrderItemAdapter extends BaseQuickAdapter<AddOrderResponseBean.DataBean.ListBean, BaseViewHolder> {
        public OrderItemAdapter(int layoutResId, @Nullable List<AddOrderResponseBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddOrderResponseBean.DataBean.ListBean item) {
            bindItem(helper,item);
        }

        protected void bindItem(BaseViewHolder helper, AddOrderResponseBean.DataBean.ListBean item){
            // With start S, end E and quantity 2, the date line reads "S-E  x  2", and amounts are
            // formatted through MoneyFormatter.
            helper.setText(R.id.tv_name,item.getName())
                    .setText(R.id.tv_date,item.getStartDate()+"-"+ item.getEndDate() +"  x  " + item.getQuantity())
                    .setText(R.id.tv_price,"￥" + MoneyFormatter.format(item.getTotalAmount()))
                    .setText(R.id.tv_deductAmount,"扣除￥"+MoneyFormatter.format(item.getDeductAmount())+"元");
            // The deduction line is shown only when the deduct amount is non-zero and is gone
            // otherwise.
            helper.setGone(R.id.tv_deductAmount,item.getDeductAmount()!=0);
            // Glide is bound to this activity, so the image load follows the activity's lifecycle.
            Glide.with(ConfirmOrderActivity.this)
                    .load(item.getMainImage())
                    .into((ImageView)helper.getView(R.id.iv_icon));
        }
    }

    private void startCountDown(int minutes){
        // Minutes are turned into milliseconds with a one-second tick, so 15 minutes gives 900000
        // ms and 900 ticks. The int product stays in range up to 35791 minutes.
        countDownTimer = new OrderCountdownTimer(this, minutes*60*1000 , 1000);
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {
        // Same path as CalendarActivity: the join point and the closure go to the dispatcher,
        // which leads to handleClick.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        TaskDispatcher task = TaskDispatcher.aspectOf();
        ConfirmOrderClickClosure closure = new ConfirmOrderClickClosure(new Object[]{
                this , view , joinPoint
        });
        task.dispatch(closure.linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(ConfirmOrderActivity activity,View view,JoinPoint joinPoint){
        switch (view.getId()){
            case R.id.fl_back:
                // Returns to the main activity at position 2, the same target as the back key.
                ActivityNavigator.startMainActivityAtPosition(activity,2);
                break;
            case R.id.btn_pay:
                // The order id and total amount are turned into strings by concatenating them with
                // an empty string before they go to PayOrderBuilder.
                PayOrderBuilder.create(activity,activity.orderResponse.getData().getOrderId()+"" ,activity.orderResponse.getData().getTotalAmount()+"").start();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the activity is gone, and the null check covers a destroy that
        // comes before startCountDown ran.
        if(countDownTimer!=null) countDownTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run and navigation
        // goes to the main activity instead.
        if (keyCode == event.KEYCODE_BACK){
            ActivityNavigator.startMainActivityAtPosition(this,2);
            return true;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }

    // AspectJ join point metadata for onClick
    private static final JoinPoint.StaticPart clickJoinPoint;
    static {
        // The static part used by onClick to build each click's join point.
        Factory factory = new Factory("ConfirmOrderActivity.java", ConfirmOrderActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.ConfirmOrderActivity", "android.view.View", "v", "", "void"), 160);
    }
}
