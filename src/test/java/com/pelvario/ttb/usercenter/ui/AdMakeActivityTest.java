/*
 * Walks a request to have an advert made. AdMakeActivity prefills the user's phone and keeps its
 * button disabled until a city is picked from a wheel. AdResourceUploadActivity then takes a
 * cropped image, and AdMakeSelectPictureImageActivity takes a note for it. The image is uploaded
 * after two dialog confirmations, and the flow returns to MainActivity with position 3. The first
 * message type from the backend must then name both the phone and the city.
 */
package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.admake.AdMakePictureImageGridAdapter;
import com.pelvario.ttb.admake.AdMakeSelectPictureImageActivity;
import com.pelvario.ttb.admake.AdResourceUploadActivity;
import com.pelvario.ttb.main.MainActivity;
import com.pelvario.ttb.usercenter.bean.MessageTypeListResponseBean;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdMakeActivityTest {
	@Rule
	public Backend backend = new Backend();

	/** Contact phone and city, then a photo with a note is uploaded and sent to the staff, who confirm it in a message. */
	@Test
	public void photoWithNoteIsSentToTheStaff() throws Exception {
		Backend.login(backend, "13800000001");
		File file = Ui.image("shopfront.jpg");
		// Storage, audio and camera permissions are granted up front, so the permission checks in
		// these screens pass without a prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
		AdMakeActivity make = org.robolectric.Robolectric.buildActivity(AdMakeActivity.class).setup().get();
		assertEquals("13800000001", Screens.text(make, R.id.et_name));
		assertFalse("a city is needed", make.findViewById(R.id.btn_bind).isEnabled());
		// accountList must be filled before the tap on et_account opens a wheel that can offer
		// 深圳市.
		Backend.await(() -> make.accountList.size() > 0);
		Screens.tap(make, R.id.et_account);
		DeviceAddActivityTest.wheel(0, "深圳市");
		assertTrue(make.findViewById(R.id.btn_bind).isEnabled());
		Screens.tap(make, R.id.btn_bind);

		AdResourceUploadActivity up = Screens.open(make, AdResourceUploadActivity.class);
		Ui.cropFromGrid(up, file, grid -> ((AdMakePictureImageGridAdapter) grid).getMediaList());
		AdMakeSelectPictureImageActivity note = Screens.open(up, AdMakeSelectPictureImageActivity.class);
		Screens.type(note, R.id.et_content, "门头照片,做成促销海报");
		Screens.tap(note, R.id.btn_save);
		assertTrue(up.findViewById(R.id.tv_upload).isShown());
		Screens.tap(up, R.id.tv_upload);
		Screens.tapInDialog("确认");
		Screens.tapInDialog("确定");
		Intent home = Screens.next(up);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Position 3 is the same tab index that MineFragmentTest opens as the Mine tab.
		assertEquals(3, home.getIntExtra("position", -1));

		Backend.Reply<MessageTypeListResponseBean> messages = new Backend.Reply<>(MessageTypeListResponseBean.class);
		com.pelvario.ttb.usercenter.api.UserCenterApi.getMessageTypes(messages);
		// Both the phone, prefilled from the login, and the city, picked from the wheel, must
		// reach the message text.
		assertEquals("我们会尽快联系13800000001为您制作深圳市的广告", messages.get().getData().get(0).getDesc());
	}
}
