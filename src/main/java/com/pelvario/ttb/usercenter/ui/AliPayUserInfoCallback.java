/*
 * Fills AliPayFragment's balance line from the user-info reply. On success it stores the account
 * amount in fragment.amountText, shows it formatted with the withdrawType suffix, and colours that
 * suffix blue.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.utillibrary.utils.PriceSpanUtils;

/***
 * 用户信息回调
 */
class AliPayUserInfoCallback extends ResponseCallback<UserInfoResponseBean> {
    /**
     * Fragment
     */
    final AliPayFragment fragment;

    AliPayUserInfoCallback(AliPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSuccess(UserInfoResponseBean bean) {
        if (bean.isSuccess()) {
            //余额
            fragment.amountText = bean.getData().getAccountInfo().getAccount();
            //展示账户余额
            String accountText = "账户余额￥" + MoneyFormatter.format(fragment.amountText) + fragment.withdrawType;
            // The span starts where withdrawType first appears. With "10.00" as the amount and a
            // two-character withdrawType, it covers indexes 10 to 12, after the five-character
            // prefix.
            fragment.balanceText.setText(accountText);
            //设置蓝色
            PriceSpanUtils.setColorSpan(fragment.balanceText, fragment.getResources().getColor(R.color.blue), accountText.indexOf(fragment.withdrawType), accountText.indexOf(fragment.withdrawType) + fragment.withdrawType.length());
        }
    }

    /**
     * Failures are ignored; the balance line and amountText keep their earlier values.
     */
    @Override
    public void onFailure(String msg, String code) {

    }
}
