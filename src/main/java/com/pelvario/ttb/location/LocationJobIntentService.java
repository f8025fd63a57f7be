/*
 * Runs as a JobService that starts a Baidu LocationClient for continuous fixes. On the first job
 * the client is built, configured and started; later jobs restart the same client. Each fix that
 * has a province is written to AppConfigManager: province, city, district, longitude and latitude.
 * A change of city resets the "isClick" flag, and the location service is then stopped through
 * ActivityNavigator. Every fix also posts its city on EventBus under the tag "location_success".
 */
package com.pelvario.ttb.location;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.LogUtils;

import org.simple.eventbus.EventBus;

/**
 * JobService needs API 21, which matches this bound.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class LocationJobIntentService extends JobService {

    /**
     * Created lazily by the first job and reused afterwards; destruction stops it.
     */
    LocationClient locationClient = null;

    @Override
    public boolean onStartJob(final JobParameters params) {
        LogUtils.log((Object) "====LocationJobIntentService====onStartJob======");
        // A later job restarts the existing client instead of registering a second listener.
        if (locationClient == null){

            startLocation();
        }else {
            locationClient.start();
        }
        // True tells the system the work continues after this returns, through the location
        // callbacks.
        return true;
    }

    private void startLocation() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        LocationReceiver locationReceiver = new LocationReceiver();
        // The listener is registered before start so that no fix is missed.
        locationClient.registerLocationListener(locationReceiver);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("gcj02");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        // Asks for a new fix every 5000 ms instead of a single one.
        int span = 5000;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个Service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CASH信息
        option.setOpenGps(false);//可选，默认false，设置是否开启Gps定位
        option.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setOpenAutoNotifyMode();//开启位置变化自动回调
        option.setOpenAutoNotifyMode(3000,1,1);//设置自动回调的触发条件
        // The options must be set before start for them to take effect.
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        // False means the job is not rescheduled when the system stops it.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a service destroyed before any job created the client.
        if (locationClient != null) locationClient.stop();
    }

    /**
     * 定位成功回调信息，设置相关消息
     */
    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            //定位成功，获得定位点
            String province = location.getProvince();
            // A fix without a province caches nothing and does not stop the service; it is only
            // posted below.
            if (!TextUtils.isEmpty(province)) {

                String cacheCity = AppConfigManager.getInstance().getString("sharedpreferences_location_city");
                //获取定位城市
                String city = location.getCity();
                // If the cached city is "A" and the new fix says "B", "isClick" is reset to false.
                // The same city leaves the flag unchanged.
                if (!city.equals(cacheCity)) {
                    AppConfigManager.getInstance().putBoolean("isClick", false);
                }

                AppConfigManager.getInstance().putString("sharedpreferences_location_provice", province);
                AppConfigManager.getInstance().putString("sharedpreferences_location_city", location.getCity());
                AppConfigManager.getInstance().putString("sharedpreferences_location_area", location.getDistrict());
                // The coordinates are stored as strings by joining them with an empty string.
                AppConfigManager.getInstance().putString("sharedpreferences_location_longitude", "" + location.getLongitude());
                AppConfigManager.getInstance().putString("sharedpreferences_location_latitude", "" + location.getLatitude());
                LogUtils.log((Object) ("province:" + province + " city:" + city + " area:" + location.getDistrict()));

                // After a fix with a province, the location service is stopped.
                ActivityNavigator.stopLocationService(getApplicationContext());// 停止定位服务，关闭service
            }
            // Posted for every callback, including fixes that skipped the caching above.
            EventBus.getDefault().post(location.getCity(), "location_success");// 发布消息
        }
    }
}
