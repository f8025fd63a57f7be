package com.pelvario.ttb.index.ui;


import android.app.Dialog;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.Backend.Reply;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.collect.api.CollectApi;
import com.pelvario.ttb.collect.bean.CollectListRequestBean;
import com.pelvario.ttb.collect.bean.CollectListResponseBean;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.ttb.index.bean.AddOrderRequestBean;
import com.pelvario.ttb.index.bean.AddOrderResponseBean;
import com.pelvario.ttb.index.bean.BalanceRequestBean;
import com.pelvario.ttb.index.bean.CheckOrderRequestBean;
import com.pelvario.ttb.index.bean.CheckOrderResponseBean;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.OrderDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.pelvario.utillibrary.utils.AppConfigManager;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the order tests: orders placed and paid through the app's Api classes, and the pay sheet driven as a user does. */
public final class Orders {
	private Orders() {
	}

	/** Logged out, nothing located or picked, no balance known: the preferences outlive a test's application. */
	public static void fresh() {
		Screens.loggedOut();
		for (String key : new String[]{"money", "installer", "isClick", "sharedpreferences_location_city", "sharedpreferences_user_select_city"})
			AppConfigManager.getInstance().put(key, "");
	}

	/** The day n days after tomorrow (the first day the backend books), as yyyy-MM-dd. */
	public static String day(int n) {
		return LocalDate.now().plusDays(1 + n).toString();
	}

	/** Checks and places an order with no ad, as the goods screen does. */
	public static AddOrderResponseBean place(int quantity, String start, String end, String... devIds) {
		Reply<CheckOrderResponseBean> check = new Reply<>(CheckOrderResponseBean.class);
		IndexApi.checkOrder(new CheckOrderRequestBean("", end, "", quantity, start, Arrays.asList(devIds)), check);
		Reply<AddOrderResponseBean> add = new Reply<>(AddOrderResponseBean.class);
		IndexApi.placeOrder(new AddOrderRequestBean("", end, check.get().getData().getMd5(), quantity, start, Arrays.asList(devIds)), add);
		return add.get();
	}

	/** Pays an order from the balance through the backend. */
	public static void payFromBalance(String orderId, String payPwd) {
		Reply<BaseResponse> paid = new Reply<>();
		IndexApi.getBalance(new BalanceRequestBean(orderId, payPwd), paid);
		paid.get();
	}

	/** The order's status as the backend reports it (0 unpaid, 7 paid and waiting to play). */
	public static int status(String orderId) {
		Reply<OrderDetailResponseBean> detail = new Reply<>(OrderDetailResponseBean.class);
		UserCenterApi.getOrderDetail(orderId, detail);
		return detail.get().getData().getStatus();
	}

	/** The device ids the backend holds as the user's favourites, newest first. */
	public static List<String> favourites() {
		CollectListRequestBean page = new CollectListRequestBean();
		page.setPage(1);
		page.setLimit(10);
		Reply<CollectListResponseBean> list = new Reply<>(CollectListResponseBean.class);
		CollectApi.getCollectList(page, list);
		return list.get().getData().getRows().stream().map(CollectListResponseBean.DataBean.RowsBean::getDevId).toList();
	}

	/** The balance the backend holds; it is also kept in the session, as the Mine tab does after a login. */
	public static String balance() {
		Reply<UserInfoResponseBean> info = new Reply<>(UserInfoResponseBean.class);
		UserCenterApi.getUserInfo(info);
		String account = info.get().getData().getAccountInfo().getAccount();
		MainApplication.getInstance().setMoney(account);
		return account;
	}

	/** On the pay sheet that shows, picks the pay type and confirms; for the balance, types the password into the password dialog. */
	public static void pay(int payType, String password) {
		Dialog sheet = ShadowDialog.getLatestDialog();
		Screens.tap(sheet.getWindow().getDecorView(), payType);
		Screens.tap(sheet.getWindow().getDecorView(), R.id.btn_confirm_pay);
		if (password != null) for (char c : password.toCharArray()) Screens.tapInDialog(String.valueOf(c));
	}
}
