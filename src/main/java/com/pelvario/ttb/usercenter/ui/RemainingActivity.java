/*
 * Shows the user's balance detail records in a list and lets the user start a withdrawal to a
 * bound Alipay account. On every resume, initData rebuilds the detail request and fires two
 * requests: one for the detail list, which uses loadingHelper, and one for user info, which uses
 * the activity's own loading state. Withdrawal runs in steps: showSheetDialog, then showPayDialog,
 * then transfer, with each step driven by small listener or callback objects built with this
 * activity. Back clicks go through onClick, which hands the TaskDispatcher click aspect a closure
 * holding the activity, the view and the join point, the same three values handleClick takes.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.ttb.R;
import com.pelvario.ttb.dialog.OkDialog;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.RemainDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.RemaingDetailRequestBean;
import com.pelvario.ttb.usercenter.bean.TransferRequestBean;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.TimeUtil;
import com.lzj.pass.dialog.PayPassDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Presentation layer for user remaining info
 */
public class RemainingActivity extends ConsumerActivity implements View.OnClickListener {
    /**
     * Static join point descriptor for onClick, filled once by initStaticParts from the static
     * initializer, so it exists before any instance can receive a click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private RecyclerView recyclerView;
    private TextView withdrawText;
    TextView remainingNumText;
    TextView unableNumText;
    private ImageView backImage;
    private FrameLayout backLayout;
    private RadioGroup typeGroup;
    private LinearLayout tipLayout;

    /**
     * The list of remaining detail records
     */
    private List<RemainDetailResponseBean.DataBean.RowsBean> detailList = new ArrayList<>();

    /**
     * The data adapter of this page
     */
    BaseQuickAdapter adapter;
    /**
     * User info taken from the launching intent under "dataBean"; showSheetDialog treats null as
     * having no bound account.
     */
    UserInfoResponseBean.DataBean userInfo;
    PayPassDialog payDialog;
    PageStateHelper loadingHelper;
    /**
     * Rebuilt on every resume by initData with a limit of 10, fund type 1 and the current page.
     */
    RemaingDetailRequestBean detailRequest;
    /**
     * Page number copied into detailRequest; within this class it is only read, in initData.
     */
    int page = 1;
    int pageSize = 10;
    boolean resumed = false;

    /**
     * The dialog user choose withdraw type
     */
    BottomSheetDialog sheetDialog;

    int selectedType;
    private ImageView moreImage;
    /**
     * Account sent with the transfer request; this class never assigns it, so it has to be set
     * before transfer runs.
     */
    String account;

    static {
        initStaticParts();
    }

    /**
     * Prepare the join point metadata used by the click aspect
     */
    private static void initStaticParts() {
        // The factory names this source file and class, so the static part describes
        // RemainingActivity.onClick(View) returning void.
        Factory factory = new Factory("RemainingActivity.java", RemainingActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.RemainingActivity", "android.view.View", "v", "",
                        "void"), 405);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout must be set before bindViews, because every findViewById there resolves
        // against it.
        setContentView(R.layout.usercenter_activity_remaining);
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Runs on every resume, not only the first, so returning from another screen fetches both
        // the detail list and the user info again.
        initData();
    }

    private void bindViews() {
        withdrawText = (TextView) findViewById(R.id.tv_withdraw);
        remainingNumText = (TextView) findViewById(R.id.tv_remaining_num);
        recyclerView = (RecyclerView) findViewById(R.id.rv_order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemainingDetailAdapter(R.layout.usercenter_recyclerview_remaining_detail_list_item, detailList);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new RemainingLoadMoreListener(this), recyclerView);
        adapter.setEmptyView(R.layout.common_data_empty);
        // The empty layout is attached but kept hidden until isUseEmpty(true) is called, so an
        // empty list shows no placeholder at first.
        adapter.isUseEmpty(false);
        withdrawText.setOnClickListener(new RemainingWithdrawClickListener(this));
        backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setOnClickListener(this);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
        backLayout.setOnClickListener(this);
        unableNumText = (TextView) findViewById(R.id.tv_unable_num);
        typeGroup = (RadioGroup) findViewById(R.id.rg_type);
        typeGroup.setOnCheckedChangeListener(new RemainingFundTypeListener(this));
        tipLayout = (LinearLayout) findViewById(R.id.ll_show_tip);
        tipLayout.setOnClickListener(new RemainingCallbackClickListener(this));
        moreImage = (ImageView) findViewById(R.id.iv_more);
        moreImage.setOnClickListener(new RemainingPaySettingClickListener(this));
        // loadDetailList dereferences loadingHelper, so bindViews has to have run before any list
        // load.
        loadingHelper = PageStateHelper.attach(recyclerView, new RemainingBaseTask(this));
    }

    /**
     * Load user info from server
     */
    private void loadUserInfo() {
        // Uses the activity-wide loading indicator, which is separate from loadingHelper;
        // loadingHelper covers only the list.
        showLoading();
        UserCenterApi.getUserInfo(new UserInfoCallback(this));
    }

    /**
     * Show the withdraw type chooser sheet dialog
     */
    public void showSheetDialog() {
        // Each call inflates a fresh content view and creates a new BottomSheetDialog stored in
        // sheetDialog, replacing any earlier reference.
        View contentView = View.inflate(this, R.layout.sheet_dialog_remaining, null);
        contentView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout bindTipLayout = (LinearLayout) contentView.findViewById(R.id.ll_unbind_account);
        CheckBox alipayCheck = (CheckBox) contentView.findViewById(R.id.ck_alipay);
        TextView alipayText = (TextView) contentView.findViewById(R.id.tv_alipay);
        alipayText.setText("支付宝");
        Button actionButton = (Button) contentView.findViewById(R.id.btn_login);
        actionButton.setOnClickListener(new WithdrawTypeClickListener(this, alipayCheck));
        RelativeLayout alipayLayout = (RelativeLayout) contentView.findViewById(R.id.rl_alipay);
        alipayLayout.setOnClickListener(new AlipayBindClickListener(this, alipayCheck));
        RelativeLayout wechatLayout = (RelativeLayout) contentView.findViewById(R.id.rl_wechat);
        wechatLayout.setOnClickListener(new RemainingComingSoonClickListener(this));
        // Alipay becomes selectable only when userInfo is set and its account info has a non-empty
        // Alipay account. In that case the bind tip hides, the checkbox shows, the label gains the
        // real name (for example 支付宝(name)), and the button is enabled and restyled. Both other
        // paths show the bind tip and leave the button as the layout defines it.
        if (userInfo != null) {
            // When userInfo is present, getAccountInfo must return non-null, because it is
            // dereferenced directly here.
            if (!TextUtils.isEmpty(userInfo.getAccountInfo().getAlipayAccount())) {
                bindTipLayout.setVisibility(View.GONE);
                alipayCheck.setVisibility(View.VISIBLE);
                alipayText.setText("支付宝" + "(" + userInfo.getAccountInfo().getRealName() + ")");
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(R.drawable.btn_login_bg);
                actionButton.setTextColor(getResources().getColor(R.color.white));
            } else {
                bindTipLayout.setVisibility(View.VISIBLE);
                alipayCheck.setVisibility(View.GONE);
            }
        } else {
            bindTipLayout.setVisibility(View.VISIBLE);
            alipayCheck.setVisibility(View.GONE);
        }
        TextView closeText = (TextView) contentView.findViewById(R.id.tv_close);
        closeText.setOnClickListener(new RemainingDismissDialogClickListener(this));
        actionButton.setOnClickListener(new RemainingActionClickListener(this));
        sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(contentView);
        sheetDialog.show();
    }

    final void showPayDialog() {
        // Closes the type chooser first so that only the password dialog remains; the null check
        // covers a call made before showSheetDialog has ever run.
        if (sheetDialog != null && sheetDialog.isShowing()) {
            sheetDialog.dismiss();
        }
        payDialog = new PayPassDialog(this);
        payDialog.setOutColse(true);
        // The entered password goes to RemainingPayPassListener, which is constructed with this
        // activity.
        payDialog.getPayViewPass().setPayClickListener(new RemainingPayPassListener(this));
    }

    /**
     * Request server to transfer pay
     *
     * @param payPass pay password
     */
    void transfer(String payPass) {
        showLoading();
        // The withdrawal always uses the AliPay channel with the stored account and the entered
        // password; the outcome is handled by WithdrawCallback.
        UserCenterApi.transfer(new TransferRequestBean(account, "AliPay", payPass), new WithdrawCallback(this));
    }

    final void showUnwithdrawableTip() {
        // Shows a cancellable one-button dialog explaining that amounts booked in advance but not
        // yet played cannot be withdrawn until playback finishes.
        final OkDialog.OkDialogBuilder builder = new OkDialog.OkDialogBuilder(this);
        builder.setCancelable(true);
        builder.setTip("广告主提前预定，还未播放的金额将作为不可提现进入您的账户，当您正常开机播放完毕后将自动转换成可提现部分");
        builder.setOkText("知道了");
        final OkDialog okDialog = builder.build();
        okDialog.show();
    }

    /**
     * Init the page data by API
     */
    private void initData() {
        // Re-read from the intent on every resume; it is null when the launcher passed no
        // "dataBean".
        userInfo = (UserInfoResponseBean.DataBean) getIntent().getSerializableExtra("dataBean");
        detailRequest = new RemaingDetailRequestBean();
        detailRequest.setLimit(10);
        detailRequest.setFundType(1);
        detailRequest.setPage(page);
        // The two requests are fired back to back without waiting on each other, and their loading
        // states are independent.
        loadDetailList();
        loadUserInfo();
    }

    /**
     * The data loader
     */
    final void loadDetailList() {
        // Switches the list to its loading state, then requests the page described by
        // detailRequest, which initData must already have built.
        loadingHelper.showLoading();
        UserCenterApi.getRemainDetail(detailRequest, new RemainDetailCallback(this));
    }

    /**
     * Both back controls finish the activity, and any other view id is ignored; the join point
     * argument is not read.
     */
    static final void handleClick(RemainingActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.fl_back:
                activity.finish();
                break;
        }
    }

    /**
     * Route the click through the click aspect
     */
    @Override
    public void onClick(View view) {
        // The join point records this activity as both this and target, with the clicked view as
        // its single argument, matching the static part from initStaticParts.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] state = {this, view, joinPoint};
        // The state array holds the activity, the view and the join point, in the same order as
        // handleClick's parameters.
        dispatcher.aroundClick(new RemainingActivityClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * The data adapter
     */
    private class RemainingDetailAdapter extends BaseQuickAdapter<RemainDetailResponseBean.DataBean.RowsBean, BaseViewHolder> {
        public RemainingDetailAdapter(int layoutResId, @Nullable List<RemainDetailResponseBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RemainDetailResponseBean.DataBean.RowsBean item) {
            // Each row shows the description, the balance after the entry, and the creation time
            // formatted by a date-only pattern.
            helper.setText(R.id.tv_desc, item.getDescription());
            helper.setText(R.id.tv_remaining, "余额:" + MoneyFormatter.format(item.getBalance()));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            helper.setText(R.id.tv_date, TimeUtil.format(simpleDateFormat, item.getCreateTime()));
            // Payment type 1 is shown as an outflow, in red with a minus sign; every other type is
            // shown in green with a plus sign. For example, if MoneyFormatter returns 5.00, the
            // row reads -5.00 for type 1 and +5.00 otherwise.
            if (item.getPaymentType() == 1) {
                helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.red));
                helper.setText(R.id.tv_num, "-" + MoneyFormatter.format(item.getAmount()));
            } else {
                helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.green));
                helper.setText(R.id.tv_num, "+" + MoneyFormatter.format(item.getAmount()));
            }
        }
    }

}
