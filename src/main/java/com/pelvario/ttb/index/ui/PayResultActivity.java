/*
 * Shows the outcome of a payment from the launch intent's result code, order number and total, and
 * offers two ways back to the main screen. initViews inflates the layout and fills and styles the
 * views in registerEventBus. It then requests user info through UserCenterApi. Clicks pass from
 * onClick through the dispatcher to onClickAroundBody, and the back key is consumed so it does not
 * close the screen.
 */
package com.pelvario.ttb.index.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.utillibrary.utils.PriceSpanUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayResultActivity extends ConsumerActivity implements View.OnClickListener {
    /**
     * Created once by the static initializer and reused for each JoinPoint built in onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private TextView extraTextOne;
    private TextView extraTextTwo;
    private TextView statusText;
    private TextView orderNumText;
    private TextView totalMoneyText;
    private RelativeLayout statusLayout;
    private ImageView icon;
    private TextView buyButton;
    private TextView orderButton;
    /**
     * 0 marks success; any other value takes the failure layout.
     */
    int resultCode = 0;

    private static void initJoinPoints() {
        Factory factory = new Factory("PayResultActivity.java", PayResultActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.PayResultActivity", "android.view.View", "", "", "void"), 123);
    }

    /**
     * The buy button opens the main screen, and the order button opens it at position 2; both then
     * finish this activity. Other ids do nothing.
     */
    static final void onClickAroundBody(PayResultActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id != R.id.tv_buy) {
            if (id == R.id.tv_order) {
                ActivityNavigator.startMainActivityAtPosition(activity, 2);
                activity.finish();
            }
        } else {
            ActivityNavigator.startMainActivity(activity);
            activity.finish();
        }
    }

    //经切面分发点击事件
    @Override
    public void onClick(View view) {
        // Packs the activity, view and a fresh JoinPoint for PayResultClickClosure and hands it to
        // the TaskDispatcher singleton.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        dispatcher.dispatch(new PayResultClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before registerEventBus looks up views; the user-info request
        // follows.
        super.initViews(savedInstanceState);
        this.setContentView(R.layout.index_activity_pay_result);
        this.registerEventBus();
        this.unregisterEventBus();
    }

    private final void registerEventBus() {
        // A missing result extra defaults to 1, which shows the failure layout.
        this.resultCode = this.getIntent().getIntExtra("result", 1);
        String orderNum = this.getIntent().getStringExtra("orderNum");
        String totalMoney = this.getIntent().getStringExtra("totalMoney");
        this.orderNumText = (TextView)this.findViewById(R.id.tv_order_num);
        this.totalMoneyText = (TextView)this.findViewById(R.id.tv_total_money);
        this.statusText = (TextView)this.findViewById(R.id.tv_status);

        // An empty order number or total falls back to values from the SDK config.
        if(TextUtils.isEmpty(orderNum)) {
            orderNum = MainApplication.initSdkConfig().getPushToken();
        }

        if(TextUtils.isEmpty(totalMoney)) {
            totalMoney = MainApplication.initSdkConfig().getInstallChannel();
        }

        this.orderNumText.setText("" + orderNum);
        String str = "" + MoneyFormatter.format(totalMoney);
        this.totalMoneyText.setText(str);
        // The span starts at 0 and ends at the string length, so the whole total is red.
        PriceSpanUtils.setColorSpan(this.totalMoneyText, this.getResources().getColor(R.color.red), "".length(), str.length());
        this.statusLayout = (RelativeLayout)this.findViewById(R.id.ll_status);
        this.icon = (ImageView)this.findViewById(R.id.iv_icon);
        this.buyButton = (TextView)this.findViewById(R.id.tv_buy);
        this.orderButton = (TextView)this.findViewById(R.id.tv_order);
        if(this.resultCode == 0) {
            this.statusText.setText("");
            this.statusLayout.setBackgroundColor(this.getResources().getColor(R.color.green_light));
            this.icon.setBackgroundResource(R.drawable.pay_succes_icon);
        } else {
            this.statusText.setText("");
            this.icon.setBackgroundResource(R.drawable.pay_failure_icon);
            this.statusLayout.setBackgroundColor(this.getResources().getColor(R.color.red));
            this.buyButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.orderButton.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.orderButton.setLayoutParams(params);
        }

        this.buyButton.setOnClickListener(this);
        this.orderButton.setOnClickListener(this);
    }

    private final void unregisterEventBus() {
        // Only forwards to showSettingsDialog.
        this.showSettingsDialog();
    }

    private final void showSettingsDialog() {
        // The response goes to UserInfoCallback, which is given this activity.
        UserCenterApi.getUserInfo(new UserInfoCallback(this));
    }

    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, and other keys get the default
        // handling.
        if (keyCode == 4) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    static {
        initJoinPoints();
    }

}
