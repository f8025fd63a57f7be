/*
 * Static helpers that build explicit Intents for the app's screens and background work, and start
 * them from a caller-supplied Context. Screen helpers put their arguments into the Intent as
 * extras under fixed string keys, and the target Activity must read them back with the same keys
 * and types. The location and upload helpers branch on the platform level: below Android O they
 * start plain Services, while on O and later they hand the work to JobScheduler or a
 * JobIntentService queue. The methods keep no state between calls.
 */
package com.pelvario.ttb.util;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.pelvario.baselibrary.activity.ViewPagerPhotoViewActivity;
import com.pelvario.ttb.WebViewActivity;
import com.pelvario.ttb.index.ui.GoodsDetailActivity;
import com.pelvario.ttb.index.ui.PayResultActivity;
import com.pelvario.ttb.location.LocationJobIntentService;
import com.pelvario.ttb.location.LocationService;
import com.pelvario.ttb.main.MainActivity;
import com.pelvario.ttb.service.UploadFileBean;
import com.pelvario.ttb.service.UploadFileJobIntentService;
import com.pelvario.ttb.service.UploadFileService;
import com.pelvario.ttb.usercenter.ui.LoginActivity;
import com.pelvario.ttb.usercenter.ui.LoginSmsCodeActivity;

import java.util.ArrayList;

//跳转Activity管理类
public class ActivityNavigator {

	/**
	 * 打开加载网页页面
	 *
	 * @param context
	 * @param url
	 */
	public static void startWebViewActivity(Context context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * 打开短信登陆
	 * @param context
	 */
	public static void startLoginSmsCodeActivity(Context context) {
		Intent intent = new Intent(context, LoginSmsCodeActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 打开密码登陆
	 *
	 * @param context
	 */
	public static void startLoginActivity(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 打开密码登陆
	 *
	 * @param context
	 * @param isFromDevice
	 */
	public static void startLoginActivityFromDevice(Context context,
			boolean isFromDevice) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("isFromDevice", isFromDevice);
		context.startActivity(intent);
	}

	/**
	 * 打开密码登陆
	 * 
	 * @param context
	 * @param isFromDevice
	 * @param deviceID
	 */
	public static void startLoginActivityWithDevice(Context context,
			boolean isFromDevice, String deviceID) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("isFromDevice", isFromDevice);
		// deviceID is stored under the key "deviceId", the same key the goods detail helpers use.
		intent.putExtra("deviceId", deviceID);
		context.startActivity(intent);
	}

	/**
	 * 打开主页面
	 * 
	 * @param context
	 */
	public static void startMainActivity(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 打开主页面指定位置
	 * 
	 * @param context
	 * @param position
	 */
	public static void startMainActivityAtPosition(Context context,
			int position) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	/**
	 * 打开图片查看器
	 *
	 * @param context
	 * @param list
	 * @param position
	 * @param tag
	 */
	public static void startPhotoViewActivity(Context context,
			ArrayList<String> list, int position, String tag) {
		Intent intent = new Intent(context, ViewPagerPhotoViewActivity.class);
		// The list passes through ImageUrlResolver.resolveUrls before it is stored, so the viewer
		// receives the resolved list rather than the caller's strings.
		intent.putStringArrayListExtra("list", ImageUrlResolver.resolveUrls(list));
		intent.putExtra("tag",tag);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	/**
	 * 打开图片查看器指定位置
	 * 
	 * @param context
	 * @param list
	 * @param position
	 */
	public static void startPhotoViewActivityAtPosition(Context context,
			ArrayList<String> list, int position) {
		// Delegates with an empty tag, so the viewer always receives a "tag" extra.
		startPhotoViewActivity(context, list, position,"");
	}

	/**
	 * 打开图片查看器默认位置
	 * 
	 * @param context
	 * @param list
	 */
	public static void startPhotoViewActivityDefault(Context context,
			ArrayList<String> list) {
		// Opens the viewer on index 0, the first image of the list.
		startPhotoViewActivity(context, list, 0,"");
	}

	/**
	 * 打开商品详情页
	 * 
	 * @param context
	 * @param type
	 * @param deviceId
	 * @param price
	 * @param isFromShopCart
	 * 
	 */
	public static void startGoodsDetailActivity(Context context, int type, String deviceId, double price, boolean isFromShopCart) {
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("deviceId", deviceId);
		// price is stored as a double extra, so the receiver must read it with getDoubleExtra;
		// reading it as another type returns the default value instead.
		intent.putExtra("price", price);
		intent.putExtra("isFromShopCart",isFromShopCart);
		context.startActivity(intent);
	}

	/**
	 * 打开失效商品详情页
	 *
	 * @param context
	 * @param type
	 * @param deviceId
	 * @param price
	 * @param isFromShopCart
	 * @param isInvalid
	 */
	public static void startInvalidGoodsDetailActivity(Context context,
			int type, String deviceId, double price, boolean isFromShopCart,
			boolean isInvalid) {
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("deviceId", deviceId);
		intent.putExtra("price", price);
		intent.putExtra("isFromShopCart", isFromShopCart);
		intent.putExtra("isInvalid", isInvalid);
		context.startActivity(intent);
	}

	/**
	 * 打开支付结果页面
	 * 
	 * @param context
	 * @param result
	 * @param orderNum
	 * @param totalMoney
	 */
	public static void startPayResultActivity(Context context, int result,
			String orderNum, String totalMoney) {
		Intent intent = new Intent(context, PayResultActivity.class);
		intent.putExtra("result", result);
		intent.putExtra("orderNum", orderNum);
		intent.putExtra("totalMoney", totalMoney);
		context.startActivity(intent);
		((Activity) context).finish();
	}

	/**
	 * 开启定位服务
	 * 
	 * @param context
	 */
	public static void scheduleLocationService(Context context) {
		// Below Android O the location work runs as a started Service; from O on, background
		// service starts are restricted, so a job is scheduled instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			Intent intent = new Intent(context, LocationService.class);
			context.startService(intent);
		} else {
			JobScheduler mJobScheduler = (JobScheduler) context
					.getSystemService(Context.JOB_SCHEDULER_SERVICE);
			ComponentName mJobService = new ComponentName(context,
					LocationJobIntentService.class);
			// The job id is fixed, so scheduling again replaces any pending job with that id
			// rather than adding a second one.
			JobInfo.Builder builder = new JobInfo.Builder(10001, mJobService);
			builder.setMinimumLatency(0);
			// A zero minimum latency with a zero override deadline makes the job run as soon as
			// possible, even if the network constraint below is not yet met.
			builder.setOverrideDeadline(0);
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
			builder.setRequiresDeviceIdle(false);
			builder.setRequiresCharging(false);
			mJobScheduler.schedule(builder.build());
		}
	}

	/**
	 * 关闭定位服务
	 * 
	 * @param context
	 */
	public static void stopLocationService(Context context) {
		// Only the pre-O path has a Service to stop; on O and later this method does nothing and
		// does not cancel the scheduled job.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			Intent intent = new Intent(context, LocationService.class);
			context.stopService(intent);
		}
	}

	/**
	 * 启动上传文件服务
	 * 
	 * @param context
	 */
	public static void startUploadFileService(Context context, UploadFileBean uploadFileBean) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			Intent intent = new Intent(context, UploadFileService.class);
			// Both paths store the bean under "uploadBean", so both upload services read the same
			// key.
			intent.putExtra("uploadBean", uploadFileBean);
			context.startService(intent);
		} else {
			Intent intent=new Intent(context,UploadFileJobIntentService.class);
			intent.putExtra("uploadBean", uploadFileBean);
			// enqueueWork adds the Intent to the JobIntentService queue, which handles queued
			// Intents one at a time.
			UploadFileJobIntentService.enqueueWork(context,intent);
		}
	}

	/**
	 * 拔打电话
	 * 
	 * @param context
	 * @param mobile
	 */
	public static void dialPhone(Context context, String mobile) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// ACTION_DIAL only opens the dialer with the number filled in and does not place the call;
		// mobile is appended unchanged to the "tel:" URI.
		intent.setData(Uri.parse("tel:" + mobile));
		context.startActivity(intent);
	}
}
