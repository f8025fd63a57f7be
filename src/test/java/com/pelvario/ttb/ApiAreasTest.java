package com.pelvario.ttb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.Backend.Reply;
import com.pelvario.ttb.checkupdate.OkGoUpdateHttpUtil;
import com.pelvario.ttb.collect.api.CollectApi;
import com.pelvario.ttb.collect.bean.CollectListRequestBean;
import com.pelvario.ttb.collect.bean.CollectListResponseBean;
import com.pelvario.ttb.common.CommonApi;
import com.pelvario.ttb.common.ConfigResponseBean;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.ttb.index.bean.CityListResponseBean;
import com.pelvario.ttb.index.bean.CollectResponseBean;
import com.pelvario.ttb.index.bean.DeviceInfoRequestBean;
import com.pelvario.ttb.index.bean.DeviceInfoResponseBean;
import com.pelvario.ttb.index.ui.Orders;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AddAdvertReponseBean;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.usercenter.bean.AdvertRequestBean;
import com.pelvario.ttb.usercenter.bean.BindAlipayRequestBean;
import com.pelvario.ttb.usercenter.bean.BindResponseBean;
import com.pelvario.ttb.usercenter.bean.DeviceDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.DeviceListResponseBean;
import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
import com.pelvario.ttb.usercenter.bean.LoginRequestBean;
import com.pelvario.ttb.usercenter.bean.LoginResponseBean;
import com.pelvario.ttb.usercenter.bean.OrderDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.OrderListRequestBean;
import com.pelvario.ttb.usercenter.bean.OrderListResponseBean;
import com.pelvario.ttb.usercenter.bean.RemainDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.RemaingDetailRequestBean;
import com.pelvario.ttb.usercenter.bean.SendSmsRequestBean;
import com.pelvario.ttb.usercenter.bean.TransferRequestBean;
import com.pelvario.ttb.usercenter.bean.UpdateInfoRequestBean;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.vector.update_app.HttpManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test per API area: the app's Api classes against the backend stand-in, reading the beans that come back. */
@RunWith(RobolectricTestRunner.class)
public class ApiAreasTest {
	@Rule
	public Backend backend = new Backend();

	/** Sends one request through the app's Api class and waits for its successful reply. */
	private static <T extends BaseResponse> T call(Class<T> type, Consumer<ResponseCallback<T>> request) {
		Reply<T> reply = new Reply<>(type);
		request.accept(reply);
		return reply.get();
	}

	private static <T> List<String> each(List<T> rows, Function<T, String> f) {
		List<String> out = new ArrayList<>();
		for (T row : rows) out.add(f.apply(row));
		return out;
	}

	private static UserInfoResponseBean.DataBean me() {
		return call(UserInfoResponseBean.class, UserCenterApi::getUserInfo).getData();
	}

	@Test
	public void login() {
		String phone = "13900000001";
		call(BaseResponse.class, r -> UserCenterApi.sendSms(new SendSmsRequestBean(phone, 1, "r", "t"), r));
		LoginRequestBean bySms = new LoginRequestBean(phone, "abc123", backend.server.lastSmsCode(phone));
		assertFalse(call(LoginResponseBean.class, r -> UserCenterApi.login(bySms, r)).getData().getSessionId().isEmpty());
		LoginResponseBean.DataBean session = call(LoginResponseBean.class, r -> UserCenterApi.login(new LoginRequestBean(phone, "abc123"), r)).getData();
		MainApplication.getInstance().setToken(session.getSessionId());
		assertEquals(phone, me().getMobileNo());
	}

	@Test
	public void user() {
		Backend.login(backend, "13800000001");
		UpdateInfoRequestBean name = new UpdateInfoRequestBean();
		name.setName("小张");
		call(BaseResponse.class, r -> UserCenterApi.updateInfo(name, r));
		assertEquals("小张", me().getName());
	}

	@Test
	public void home() {
		assertTrue(each(call(CityListResponseBean.class, r -> IndexApi.getCityList("", r)).getData(), c -> c.getName()).contains("深圳市"));
		DeviceInfoRequestBean list = new DeviceInfoRequestBean();
		list.setCity("深圳市");
		list.setPage(1);
		list.setLimit(10);
		List<DeviceInfoResponseBean.DataBean.RowsBean> rows = call(DeviceInfoResponseBean.class, r -> IndexApi.uploadDeviceInfo(list, r)).getData().getRows();
		assertTrue(each(rows, d -> d.getName()).contains("福田中心广场屏"));
		Backend.login(backend, "13800000002");
		assertEquals(1, call(CollectResponseBean.class, r -> IndexApi.getCollect("1001", r)).getData().getState());
		CollectListRequestBean page = new CollectListRequestBean();
		page.setPage(1);
		page.setLimit(10);
		assertEquals(Arrays.asList("1001"), each(call(CollectListResponseBean.class, r -> CollectApi.getCollectList(page, r)).getData().getRows(), d -> d.getDevId()));
	}

	@Test
	public void ordersAndPayment() {
		Backend.login(backend, "13800000001");
		String id = Orders.place(1, Orders.day(0), Orders.day(0), "1004").getData().getOrderId();
		OrderListRequestBean unpaid = new OrderListRequestBean();
		unpaid.setPage(1);
		unpaid.setLimit(10);
		unpaid.setStatus("0");
		assertEquals(Arrays.asList(id), each(call(OrderListResponseBean.class, r -> UserCenterApi.getOrderList(unpaid, r)).getData().getRows(), o -> o.getId()));
		Orders.payFromBalance(id, "123456");
		assertEquals(7, call(OrderDetailResponseBean.class, r -> UserCenterApi.getOrderDetail(id, r)).getData().getStatus());
		assertEquals("475.00", me().getAccountInfo().getAccount());
	}

	@Test
	public void wallet() {
		Backend.login(backend, "13800000001");
		call(BindResponseBean.class, r -> UserCenterApi.bindAlipay(new BindAlipayRequestBean("zhang@example.com", "张三"), r));
		call(BaseResponse.class, r -> UserCenterApi.transfer(new TransferRequestBean("100.00", "AliPay", "123456"), r));
		RemaingDetailRequestBean funds = new RemaingDetailRequestBean();
		funds.setPage(1);
		funds.setLimit(10);
		funds.setFundType(1);
		RemainDetailResponseBean.DataBean data = call(RemainDetailResponseBean.class, r -> UserCenterApi.getRemainDetail(funds, r)).getData();
		assertEquals("400.00", data.getParam().getAccount());
		assertEquals("提现到支付宝(zhang@example.com)", data.getRows().get(0).getDescription());
		assertEquals("提现到支付宝(zhang@example.com)", call(RemainDetailResponseBean.class, r -> UserCenterApi.getRemainDetailList(funds, r)).getData().getRows().get(0).getDescription());
	}

	@Test
	public void devices() {
		Backend.login(backend, "13800000002");
		call(BindResponseBean.class, r -> UserCenterApi.bindDeviceBySerial("SN1007", r));
		assertEquals(Arrays.asList("1007"), each(call(DeviceListResponseBean.class, UserCenterApi::getDeviceList).getData(), d -> d.getDevId()));
		DeviceRequestBean device = new DeviceRequestBean();
		device.setDevId("1007");
		device.setName("宝安大道屏");
		device.setCity("深圳市");
		call(BaseResponse.class, r -> UserCenterApi.addDevice(device, r));
		assertEquals("宝安大道屏", call(DeviceDetailResponseBean.class, r -> UserCenterApi.getDeviceDetail(ApiEndpoints.getFranchiseeDeviceDetail(), "1007", r)).getData().getName());
	}

	@Test
	public void adverts() {
		Backend.login(backend, "13800000001");
		AdvertRequestBean ad = new AdvertRequestBean();
		ad.setName("开业大促");
		ad.setDuration(15);
		ad.setType("1");
		ad.setObjKey("material/a.jpg");
		String id = call(AddAdvertReponseBean.class, r -> UserCenterApi.addAdvert(ad, r)).getData();
		Function<AdvertListResponeBean.DataBean, String> adId = a -> a.getId();
		assertEquals(Arrays.asList(id), each(call(AdvertListResponeBean.class, r -> UserCenterApi.getAdvertList("", r)).getData(), adId));
		call(BaseResponse.class, r -> UserCenterApi.deleteAdvert(id, r));
		assertTrue(call(AdvertListResponeBean.class, r -> UserCenterApi.getAdvertList("", r)).getData().isEmpty());
	}

	@Test
	public void app() {
		List<ConfigResponseBean.DataBean> params = call(ConfigResponseBean.class, CommonApi::getList).getData();
		assertTrue(each(params, p -> p.getKey() + "=" + p.getValue()).contains("device.screen.size=55寸,43寸,32寸"));
		String[] answer = new String[1];
		new OkGoUpdateHttpUtil().asyncPost(ApiEndpoints.checkAndroidVersion(), "{\"version\":\"0\"}", new HttpManager.Callback() {
			@Override
			public void onResponse(String result) {
				answer[0] = result;
			}

			@Override
			public void onError(String error) {
				answer[0] = error;
			}
		});
		Backend.await(() -> answer[0] != null);
		assertEquals(1, JsonParser.parseString(answer[0]).getAsJsonObject().getAsJsonObject("data").get("updateIndicator").getAsInt());
	}
}
