/*
 * Runs as a started Service that starts a Baidu LocationClient for continuous fixes. On the first
 * start the client is built, configured and started; later starts restart the same client. Each
 * fix that has a province is written to AppConfigManager: province, city, district, longitude and
 * latitude. A change of city resets "isClick", and the service is then stopped through
 * ActivityNavigator. Every fix also posts its city on EventBus under the tag "location_success".
 */
package com.pelvario.ttb.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.LogUtils;

import org.simple.eventbus.EventBus;

public class LocationService extends Service {

    /**
     * Built on the first start and reused on later ones; onDestroy stops it.
     */
    LocationClient locationClient = null;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start restarts the existing client instead of registering a second listener.
        if (locationClient == null) startLocation();
        else locationClient.start();
        // Returns the base Service result, so the restart behaviour is the platform default.
        return super.onStartCommand(intent, flags, startId);
    }

    private void startLocation() {

        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        LocationReceiver locationReceiver = new LocationReceiver();
        // The listener is registered before start so that the first fix reaches it.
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
        // The options are applied before start so that they take effect.
        locationClient.setLocOption(option);
        locationClient.start();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before any start created the client.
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
            // A fix without a province is not cached and does not stop the service; it is only
            // posted below.
            if (!TextUtils.isEmpty(province)) {

                String cacheCity = AppConfigManager.getInstance().getString("sharedpreferences_location_city");
                //获取定位城市
                String city = location.getCity();
                // A city different from the cached one, such as "B" after "A", resets "isClick" to
                // false.
                if (!city.equals(cacheCity)) {
                    AppConfigManager.getInstance().putBoolean("isClick", false);
                }

                AppConfigManager.getInstance().putString("sharedpreferences_location_provice", province);
                AppConfigManager.getInstance().putString("sharedpreferences_location_city", location.getCity());
                AppConfigManager.getInstance().putString("sharedpreferences_location_area", location.getDistrict());
                // Joining with an empty string turns the double coordinates into strings for
                // storage.
                AppConfigManager.getInstance().putString("sharedpreferences_location_longitude", "" + location.getLongitude());
                AppConfigManager.getInstance().putString("sharedpreferences_location_latitude", "" + location.getLatitude());
                LogUtils.log((Object) ("province:" + province + " city:" + city + " area:" + location.getDistrict()));

                // After the first fix with a province, the service is shut down.
                ActivityNavigator.stopLocationService(getApplicationContext());// 停止定位服务，关闭service
            }
            // Sent after every callback, whether or not the fix was cached above.
            EventBus.getDefault().post(location.getCity(), "location_success");// 发布消息
        }
    }

}
