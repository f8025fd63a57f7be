/*
 * Runs UploadFileJobIntentService's work by hand, on a worker thread, for an advert that was added
 * with a local file path and a generated object key. Afterwards it reads the advert list back and
 * checks four things: the advert's URL is the base URL plus the key, its audit and upload status,
 * the stored object matches the file byte for byte, and the "taskQueue" preference is left as an
 * empty JSON list.
 */
package com.pelvario.ttb.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AddAdvertReponseBean;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.usercenter.bean.AdvertRequestBean;
import com.pelvario.ttb.usercenter.ui.Ui;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.AppConfigManager;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadFileJobIntentServiceTest {
	@Rule
	public Backend backend = new Backend();

	/** The queued advert file goes to the object store with the STS answer's credentials, and the advert then points at it and passes the audit. */
	@Test
	public void queuedAdvertFileIsUploadedAndTheAdvertPointsAtIt() throws Exception {
		Backend.login(backend, "13800000001");
		File file = Ui.image("promo.jpg");
		// The key is generated before the advert is added, so the advert and the upload bean name
		// the same object.
		String key = UploadManager.getInstance().generateObjectKey(file.getPath());
		AdvertRequestBean ad = new AdvertRequestBean();
		ad.setName("门店海报");
		ad.setDuration(8);
		ad.setType("1");
		ad.setUrl(file.getPath());
		ad.setObjKey(key);
		Backend.Reply<AddAdvertReponseBean> added = new Backend.Reply<>(AddAdvertReponseBean.class);
		UserCenterApi.addAdvert(ad, added);
		String adId = added.get().getData();

		UploadFileJobIntentService service = Robolectric.buildService(UploadFileJobIntentService.class).create().get();
		// The bean pairs the file path and key with the new advert's id, which the asserts below
		// use to find the updated advert.
		Intent work = new Intent().putExtra("uploadBean", new UploadFileBean(file.getPath(), key, 0, adId));
		Thread worker = new Thread(() -> service.onHandleWork(work)); // JobIntentService runs its work off the main thread
		worker.start();
		// The thread ending means onHandleWork has returned, so everything checked below has
		// finished.
		Backend.await(() -> !worker.isAlive());

		AdvertListResponeBean.DataBean now = Ui.ads().get(0);
		assertEquals(Arrays.asList(adId, 1, "1"), Arrays.asList(now.getId(), now.getAuditStatus(), now.getUploadStatus()));
		assertEquals(UploadManager.getInstance().getBaseUrl() + key, now.getUrl());
		assertArrayEquals(Files.readAllBytes(file.toPath()), Ui.fetch(now.getUrl()));
		assertEquals("[]", AppConfigManager.getInstance().getString("taskQueue"));
	}
}
