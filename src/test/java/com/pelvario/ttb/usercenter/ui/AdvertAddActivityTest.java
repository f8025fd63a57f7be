/*
 * Covers AdvertAddActivity's checks and its hand-off to the upload screen. Saving with no name,
 * then with no media, shows a toast each time. The add icon starts AdUploadActivity, whose crop
 * returns to the add screen, and saving after that opens the advert list. The stored advert must
 * have the typed name, type 1, duration 15 and upload status "0", and a job with id 123 must be
 * pending.
 */
package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.adupload.AdMakePictureImageGridAdapter;
import com.pelvario.ttb.adupload.AdUploadActivity;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import java.io.File;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdvertAddActivityTest {
	@Rule
	public Backend backend = new Backend();

	/** Name and duration are required; an image picked in the upload screen and cropped 16:9 becomes a new advert whose upload is queued. */
	@Test
	public void ownImageBecomesAnAdvertWithItsUploadQueued() throws Exception {
		Backend.login(backend, "13800000001");
		File file = Ui.image("poster.jpg");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
		ActivityController<AdvertAddActivity> addScreen = Robolectric.buildActivity(AdvertAddActivity.class).setup();
		AdvertAddActivity add = addScreen.get();
		Screens.tap(add, R.id.btn_save);
		assertEquals("请输入广告名称", Screens.toast());
		Screens.type(add, R.id.et_name, "春节促销");
		Screens.type(add, R.id.et_time, "15");
		Screens.tap(add, R.id.btn_save);
		assertEquals("请上传图片或视频", Screens.toast());

		Screens.tap(add.findViewById(R.id.iv_add));
		Intent upload = Screens.next(add);
		assertEquals(AdUploadActivity.class.getName(), upload.getComponent().getClassName());
		// The add screen is paused and stopped while the upload screen runs, and later restarted
		// and resumed. It therefore goes through the lifecycle of a real return from another
		// screen before it saves.
		addScreen.pause().stop();
		ActivityController<AdUploadActivity> upScreen = Robolectric.buildActivity(AdUploadActivity.class, upload).setup();
		AdUploadActivity up = upScreen.get();
		Ui.cropFromGrid(up, file, grid -> ((AdMakePictureImageGridAdapter) grid).getMedia());
		assertEquals(AdvertAddActivity.class.getName(), Screens.next(up).getComponent().getClassName());
		upScreen.pause().stop().destroy();
		addScreen.restart().resume();

		Screens.tap(add, R.id.btn_save);
		assertEquals(AdvertsListActivity.class.getName(), Screens.next(add).getComponent().getClassName());
		AdvertListResponeBean.DataBean ad = Ui.ads().get(0);
		// The duration typed as the text "15" must be stored as the number 15. The upload status
		// is "0" here, while UploadFileJobIntentServiceTest expects "1" after its service has run.
		assertEquals(Arrays.asList("春节促销", 1, 15, "0"), Arrays.asList(ad.getName(), ad.getType(), ad.getDuration(), ad.getUploadStatus()));
		JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
		// getPendingJob returns null when no job with id 123 is scheduled.
		assertNotNull("the background upload is queued", jobs.getPendingJob(123));
	}
}
