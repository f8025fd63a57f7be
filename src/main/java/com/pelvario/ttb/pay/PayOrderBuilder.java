/*
 * Drives the payment of one order. create stores the order and amount, and start shows a bottom
 * sheet whose confirm button goes to a PayClickListener holding this builder. payOrder dismisses
 * the sheet and branches on the checked pay type: balance opens a pay-password dialog with a
 * PayPassCallback, WeChat parks the builder in a static slot until onWxPayResult, and Alipay and
 * WeChat ask the server for a pay URL. start must run before payOrder, because payOrder reads the
 * sheet and radio group that start sets up.
 */
package com.pelvario.ttb.pay;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.common.CommonApi;
import com.pelvario.ttb.common.PayResultRequestBean;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.ttb.index.bean.BalanceRequestBean;
import com.pelvario.ttb.index.bean.PayUrlRequestBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.ttb.wxapi.WxPayHelper;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.lzj.pass.dialog.PayPassDialog;

/**
 * Pays one order: a sheet picks balance (with the pay password), Alipay or WeChat Pay, and the
 * result is confirmed with the server before the result screen opens.
 */
public class PayOrderBuilder {
    private static final String BALANCE = "balance";
    private static final String ALIPAY = "AliPay";
    private static final String WEIXIN = "WeiXin";
    /**
     * The payment waiting for WeChat's answer in WXPayEntryActivity.
     */
    private static PayOrderBuilder wxPaying;

    final Activity activity;
    String orderNo;
    final String payAmount;
    /**
     * Starts at zero; none of the methods here change it.
     */
    int queryCount = 0;
    /**
     * Set only in payOrder's balance branch. payByBalance dismisses it, so that branch must have
     * run first.
     */
    PayPassDialog passDialog;
    final WxPayHelper wxPayHelper;
    private BottomSheetDialog sheet;
    private RadioGroup payTypeGroup;

    private PayOrderBuilder(Activity activity, String orderNo, String payAmount) {
        this.activity = activity;
        this.orderNo = orderNo;
        this.payAmount = payAmount;
        wxPayHelper = new WxPayHelper(activity);
    }

    public static PayOrderBuilder create(Activity activity, String orderNo, String payAmount) {
        return new PayOrderBuilder(activity, orderNo, payAmount);
    }

    /**
     * Shows the pay type sheet.
     */
    public void start() {
        View view = View.inflate(activity, R.layout.sheet_dialog_pay_type, null);
        ((TextView) view.findViewById(R.id.tv_pay_amount)).setText("￥" + payAmount);
        payTypeGroup = (RadioGroup) view.findViewById(R.id.rg_pay_type);
        view.findViewById(R.id.btn_confirm_pay).setOnClickListener(new PayClickListener(this));
        sheet = new BottomSheetDialog(activity);
        sheet.setContentView(view);
        sheet.show();
    }

    String getPayType() {
        int checked = payTypeGroup.getCheckedRadioButtonId();
        // Any other checked id, including -1 when nothing is checked, falls back to Alipay.
        return checked == R.id.rb_balance ? BALANCE : checked == R.id.rb_wechat ? WEIXIN : ALIPAY;
    }

    boolean hasEnoughBalance() {
        String money = MainApplication.initSdkConfig().getMoney();
        try {
            // A missing or unparsable balance or amount counts as not enough. For example, balance
            // "10.00" covers amount "9.9", but "" or "abc" leads to the toast.
            if (!TextUtils.isEmpty(money) && Double.parseDouble(money) >= Double.parseDouble(payAmount)) {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ToastUtils.show("余额不足");
        return false;
    }

    /**
     * There is no order to pay without an order number.
     */
    void createOrder() {
        ToastUtils.show("订单不存在");
    }

    void payOrder(String orderNo) {
        sheet.dismiss();
        String payType = getPayType();
        // == compares references, which holds because getPayType returns these same constants.
        if (payType == BALANCE) {
            passDialog = new PayPassDialog(activity);
            passDialog.setOutColse(true);
            passDialog.getPayViewPass().setPayClickListener(new PayPassCallback(this, orderNo));
            return;
        }
        if (payType == WEIXIN) {
            // If WeChat is not installed, the method returns here and sends no request.
            if (!wxPayHelper.isWeChatInstalled()) {
                return;
            }
            // Stored before the pay URL request, so that WeChat's later answer can find this
            // builder.
            wxPaying = this;
        }
        IndexApi.getPayUrl(new PayUrlRequestBean(orderNo, payType), new PayUrlCallback(this, orderNo));
    }

    void payByBalance(final String orderNo, String payPassword) {
        passDialog.dismiss();
        // A failed balance payment gets no handling here; only success moves on to the server
        // check.
        IndexApi.getBalance(new BalanceRequestBean(orderNo, payPassword), new ResponseCallback<BaseResponse>() {
            @Override
            public void onDataSuccess(BaseResponse data) {
                checkPayResult(ApiEndpoints.checkOrderPayResult(), orderNo);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    /**
     * Asks url whether orderNo is paid; PayResultCallback asks again up to three answers in all.
     */
    void checkPayResult(String url, String orderNo) {
        CommonApi.checkPayResult(url, new PayResultRequestBean(orderNo), new PayResultCallback(this, orderNo, url));
    }

    /**
     * WeChat's answer: a success is confirmed with the server like an Alipay one.
     */
    public static void onWxPayResult(boolean success) {
        // Read and cleared first, so the slot holds at most one builder and a second answer for
        // the same payment finds null and returns. A newer WeChat payment replaces an older one
        // that has not yet been answered.
        PayOrderBuilder builder = wxPaying;
        wxPaying = null;
        if (builder == null) {
            return;
        }
        if (success) {
            builder.checkPayResult(ApiEndpoints.checkOrderPayResult(), builder.orderNo);
        } else {
            ToastUtils.show("支付失败");
            // A failure opens the result screen directly, passing 1 with the order number and
            // amount, without asking the server.
            ActivityNavigator.startPayResultActivity(builder.activity, 1, builder.orderNo, builder.payAmount);
        }
    }
}
