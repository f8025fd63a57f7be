/*
 * Application subclass that sets up shared services once per process. MultiDex is installed while
 * the base context attaches. onCreate then stores the static instance, adds a Logger adapter, sets
 * up the OkGo HTTP client, starts crash reporting tagged with the install channel, and applies
 * ZXing display settings. getDeviceInfo is a standalone helper.
 */
package com.pelvario.baselibrary;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.pelvario.baselibrary.constants.CommonConstants;
import com.pelvario.utillibrary.utils.AppOkLoggerInterceptor;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.pelvario.utillibrary.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 设置连接超时的等待时间
     */
    public static final long TIMEOUT_MILLIS = 15000;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after the base context is attached so classes in secondary
        // dex files can be loaded on older runtimes before onCreate uses them.
        MultiDex.install(this);
        com.tencent.android.otherPush.StubAppUtils.attachBaseContext(this);
    }

    /**
     * Returns a two-slot array holding the device id and then the MAC address; a null context or
     * an exception from either lookup leaves the unfilled slots null instead of failing.
     */
    public static String[] getDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = com.umeng.commonsdk.statistics.common.DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = com.umeng.commonsdk.statistics.common.DeviceConfig.getMac(context);
                LogUtils.log((Object) ("deviceInfo" + deviceInfo[0] + " " + deviceInfo[1]));
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initializers so getInstance returns this object to any code they
        // run; before onCreate it returns null.
        instance = this;
        DimenUtils.init(this);
        initSdkConfig();
        initOptional();
        initHttpClient();
        // Reads the channel written into the installed package and passes it to the crash-report
        // strategy.
        String appChannel = WalleChannelReader.getChannel(getApplicationContext());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppChannel(appChannel);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", AppBuildConfig.DEBUG, strategy);
        ZXingLibrary.initDisplayOpinion(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    private void initSdkConfig() {
        // Thread info follows AppBuildConfig.DEBUG, no method stack lines are printed (count 0),
        // and every line is tagged with CommonConstants.SDK_APP_KEY.
        PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(AppBuildConfig.DEBUG)
                .methodCount(0)
                .methodOffset(7)
                .tag(CommonConstants.SDK_APP_KEY)
                .build();
        Logger.addLogAdapter(new AppInitCallback(this, logConfig));

    }

    private void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AppOkLoggerInterceptor okLoggerInterceptor = new AppOkLoggerInterceptor();
        okLoggerInterceptor.setLevel(AppOkLoggerInterceptor.Level.BODY);
        builder.addInterceptor(okLoggerInterceptor);
        // Read, write and connect timeouts all use TIMEOUT_MILLIS, giving each phase 15000 ms,
        // which is 15 seconds.
        builder.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

        // The built client becomes OkGo's global client; requests default to no caching and zero
        // retries, so a call fails on its first failed attempt.
        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0);
    }

    private void initOptional() {
    }
}
