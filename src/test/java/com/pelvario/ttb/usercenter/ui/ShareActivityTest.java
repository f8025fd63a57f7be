package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.utillibrary.utils.AppConfigManager;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
	@Rule
	public Backend backend = new Backend();

	/** The share details (area, address, phone, introduction) are saved, then the WeChat sheet offers friend or timeline. */
	@Test
	public void shareDetailsAreSavedThenWeChatIsOffered() {
		Backend.login(backend, "13800000001");
		Ui.seedAd(backend, "夏季新品");
		AdvertListResponeBean.DataBean ad = Ui.ads().get(0);
		AppConfigManager.getInstance().putString("sharedpreferences_location_provice", "广东省"); // the last location fix
		AppConfigManager.getInstance().putString("sharedpreferences_location_city", "广州市");
		AppConfigManager.getInstance().putString("sharedpreferences_location_area", "越秀区");
		ShareActivity a = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("dataBean", ad)).setup().get();
		// The picker's parser must hold province entries before the area is tapped, since the
		// wheel set next chooses from that data.
		Backend.await(() -> a.cityPicker.getParseHelper().getProvinceBeanArrayList().size() > 0);
		Screens.tap(a, R.id.tv_area);
		// Only the district wheel is changed, so the province and city stay as the stored location
		// preferences above, and the first two expected values depend on that.
		DeviceAddActivityTest.wheel(2, "天河区");
		Screens.type(a, R.id.et_address, "天河路208号");
		Screens.type(a, R.id.et_phone, "13912345678");
		Screens.type(a, R.id.et_introduce, "夏季新品上市,全场八折");
		Screens.tap(a, R.id.iv_share);
		Screens.tapInDialog("微信好友");
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertFalse("the share sheet closes", sheet.isShowing());

		// The advert is read back through the list call rather than from the screen, so the
		// assertion checks what reached the backend.
		AdvertListResponeBean.DataBean saved = Ui.ads().get(0);
		assertEquals(Arrays.asList("广东省", "广州市", "天河区", "天河路208号", "13912345678", "夏季新品上市,全场八折"),
				Arrays.asList(saved.getProvince(), saved.getCity(), saved.getDistrict(), saved.getLocation(), saved.getPhoneNo(), saved.getBriefInfo()));
	}
}
