/*
 * Withdraws balance to an Alipay account. onSetup inflates the layout, wires the amount, name and
 * account fields with input filters and a text watcher, and fetches user info for the balance
 * display. submitWithdraw checks the three fields and sends a bind request for the typed account
 * and name, handled by AliPayBindCallback. showPayDialog builds a pay-password dialog whose
 * listener holds this fragment, and transfer sends the amount field with the given pay password.
 * The package-visible fields and methods let these listener and callback classes, which each take
 * this fragment, reach its state.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.BindAlipayRequestBean;
import com.pelvario.ttb.usercenter.bean.TransferRequestBean;
import com.pelvario.ttb.util.InputUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.lzj.pass.dialog.PayPassDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AliPayFragment extends MBaseFragment implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    TextView balanceText;
    private Button transferButton;
    EditText amountEdit;
    private EditText nameEdit;
    private EditText accountEdit;

    String withdrawType = "全部提现";
    String amountText = "";
    PayPassDialog payDialog;

    static {
        initJoinPoints();
    }

    //onClick的切点信息
    private static void initJoinPoints() {
        // The static join-point part is built once per class load and reused on every click.
        Factory factory = new Factory("AliPayFragment.java", AliPayFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AliPayFragment", "android.view.View", "view", "", "void"), 198);
    }

    /**
     * Returns a new instance with no arguments set.
     */
    public static AliPayFragment openAppSettings() {
        return new AliPayFragment();
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.fragment_alipay);
        initViews();
        loadRemainingBalance();
    }

    private void initViews() {
        balanceText = (TextView) findViewById(R.id.tv_remaining_num);
        amountEdit = (EditText) findViewById(R.id.et_money);
        amountEdit.addTextChangedListener(new AliPayAmountTextWatcher(this));
        SpannableString ss = new SpannableString("输入提现金额");//定义hint的值
        // The true flag makes 14 a dip size, so only the hint text is sized this way, independent
        // of the typed text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span is copied into a SpannedString so the hint keeps its size styling.
        amountEdit.setHint(new SpannedString(ss));
        balanceText.setOnClickListener(new AliPayFillAccountClickListener(this));


        transferButton = (Button) findViewById(R.id.btn_transfer);

        transferButton.setOnClickListener(new AliPayConfirmClickListener(this));
        nameEdit = (EditText) findViewById(R.id.et_name);
        accountEdit = (EditText) findViewById(R.id.et_account);
        // setFilters replaces any filters already on a field, so the amount field ends up with
        // both the space filter and the extra filter, the other two with the space filter only.
        amountEdit.setFilters(new InputFilter[]{InputUtils.createSpaceFilter(), InputUtils.createExtraFilter()});
        nameEdit.setFilters(new InputFilter[]{InputUtils.createSpaceFilter()});
        accountEdit.setFilters(new InputFilter[]{InputUtils.createSpaceFilter()});

    }

    void loadRemainingBalance() {
        // The response is handled by AliPayUserInfoCallback, which holds this fragment.
        UserCenterApi.getUserInfo(new AliPayUserInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        // args are ordered {fragment, view, joinPoint} to match handleClick's parameters.
        Object[] args = new Object[]{this, v, joinPoint};
        dispatcher.dispatch(new AliPayFragmentClickClosure(args).linkClosureAndJoinPoint(69648));

    }

    static final void handleClick(AliPayFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    /**
     * Fields are checked in the order name, account, amount; the first empty one shows its toast
     * and stops, so only one message appears per attempt, and the amount is checked only for being
     * non-empty.
     */
    final void submitWithdraw() {
        String name = nameEdit.getText().toString();
        String account = accountEdit.getText().toString();
        String amount = amountEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show("请输入提现金额");
            return;
        }
        // The typed account is bound under its real name; the pay password then confirms the transfer.
        UserCenterApi.bindAlipay(new BindAlipayRequestBean(account, name), new AliPayBindCallback(this));
    }

    /**
     * Each call replaces payDialog with a new PayPassDialog on the hosting activity and attaches a
     * pass listener that holds this fragment.
     */
    final void showPayDialog() {
        payDialog = new PayPassDialog(getActivity());
        payDialog.setOutColse(true);
        payDialog.getPayViewPass().setPayClickListener(new AliPayPassListener(this));
    }

    void transfer(String payPass) {
        // The amount is read from the field at send time, together with the fixed type string
        // "AliPay" and the pay password passed in.
        UserCenterApi.transfer(new TransferRequestBean(amountEdit.getText().toString(), "AliPay", payPass), new AliPayTransferCallback(this));
    }


}
