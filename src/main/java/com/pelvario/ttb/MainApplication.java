/*
 * Holds process-wide startup and session state. onCreate publishes the instance through instance2,
 * then sets up city data, the location service, the video player, Soter, Umeng, page-state
 * layouts, LinkedME and, in the main process only, OpenInstall. Many session values use a
 * read-through pattern: the setter writes both a field and AppConfigManager, and the getter
 * returns the field unless it is empty, otherwise the stored value, so values outlive a restart.
 * Some getters read only the store, and some values live only in memory.
 */
package com.pelvario.ttb;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.fm.openinstall.OpenInstall;
import com.pelvario.baselibrary.BaseApplication;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.ttb.linkme.MiddleActivity;
import com.pelvario.ttb.soter.GetSupportNetWrapper;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.LogUtils;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.luck.picture.lib.entity.LocalMedia;
import com.microquation.linkedme.android.LinkedME;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.tencent.soter.wrapper.SoterWrapperApi;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult;
import com.tencent.soter.wrapper.wrap_task.InitializeParam;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MainApplication extends BaseApplication
{
    /**
     * Set in onCreate, so it and both static getters return null before the application has been
     * created.
     */
    public static MainApplication instance2;
    /**
     * Static and shared by every caller; setEventDurations replaces the whole map rather than
     * merging into it.
     */
    public static Map<String, Long> eventDurations = new HashMap<>();

    public static MainApplication initSdkConfig()
    {
        return instance2;
    }

    public static MainApplication getInstance() {
        return instance2;
    }


    private String token;
    private String nickName = "";
    private String avatarUrl = "";
    private String phone;
    /**
     * -1 marks "not set in memory", which makes getMerchantState fall back to the stored value.
     */
    private int merchantState = -1;
    private String money;
    private String extraInfo = "";
    private int imageSizeLimit = 0;
    private String imageSizeSuffix;
    private boolean forceUpdate = false;
    private String pushId;
    private String userId;
    private String pushToken;
    private String installChannel;
    private boolean installerFlag = false;
    private List<LocalMedia> selectedMedia = new LinkedList<>();
    private String adTitle;
    private LocalMedia currentMedia = null;
    private String adMakePhone;
    private String adMakeCity;
    private String adMakeAreaCode;
    private String adMakeTitle;
    private String placeholder;

    /**
     * Plain in-memory flag; it is not persisted, so each new process starts it at false.
     */
    boolean appReady = false;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Published before the SDK setup below so code running during that setup can reach the
        // instance.
        instance2 = this;
        CityListLoader.getInstance().loadProData(this, "china_city_data.json");
        ActivityNavigator.scheduleLocationService(this);
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        initSoter();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", 1, null);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setCatchUncaughtExceptions(false);
        // The returned array is discarded here; the call only logs the two identifiers.
        collectDeviceInfo(this);

        PageStateHelper.setDefaultLayouts(getApplicationContext(),
                R.layout.common_data_empty,
                R.layout.pager_loading,
                R.layout.pager_error);
        initLinkedMe();

        // 仅在主进程中初始化
        if (initOptional()) {
            OpenInstall.init(this);
        }
    }

    /**
     * Looks up the running process whose pid matches this one and reports whether its name equals
     * the package name; for example, a secondary process whose name adds a ':' suffix fails the
     * check, and if no entry matches the result is false.
     */
    public boolean initOptional() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return getApplicationInfo().packageName.equals(process.processName);
            }
        }
        return false;
    }

    /**
     * The first getInstance(this) call sets LinkedME up with the context; the no-argument calls
     * after it configure that same instance, and the handling activity is set to MiddleActivity.
     */
    private void initLinkedMe() {
        LinkedME.getInstance(this);
        LinkedME.getInstance().setDebug();
        LinkedME.getInstance().setImmediate(false);
        LinkedME.getInstance().setHandleActivity(MiddleActivity.class.getName());
    }

    /**
     * Returns a two-slot array of device id and MAC; a slot stays null when context is null or
     * when its lookup throws, because the exception is swallowed.
     */
    public static String[] collectDeviceInfo(Context context) {
        String[] infos = new String[2];
        if (context != null) {
            try {
                infos[0] = DeviceConfig.getDeviceIdForGeneral(context);
                infos[1] = DeviceConfig.getMac(context);
                LogUtils.log((Object) ("================" + infos[0] + "====================" + infos[1]));
            } catch (Exception e) {
            }
        }
        return infos;
    }

    private void initSoter() {
        // Builds the Soter parameters with the network wrapper and a single scene value;
        // soterCallback is created during field initialization, so it is already set when onCreate
        // reaches this.
        InitializeParam params = new InitializeParam.InitializeParamBuilder()
                .setGetSupportNetWrapper(new GetSupportNetWrapper()).setScenes(new int[]{1}).build();
        SoterWrapperApi.init(getApplicationContext(), soterCallback, params);
    }

    private SoterProcessCallback<SoterProcessNoExtResult> soterCallback = new MainApplicationSoterCallback(this);

    @Override
    public void onTerminate() {
        // Stops any Soter tasks still running when the process is torn down.
        super.onTerminate();
        SoterWrapperApi.tryStopAllSoterTask();
    }

    /**
     * Writes the token both to memory and to AppConfigManager under "token", which getToken falls
     * back to.
     */
    public void setToken(String token) {
        this.token = token;
        AppConfigManager.getInstance().put("token", token);
    }

    /**
     * Returns the in-memory token, or the stored "token" when the field is null or empty, such as
     * after a restart before setToken runs; getToken delegates here.
     */
    public String initHttpClient() {
        if (TextUtils.isEmpty(token)) {
            return AppConfigManager.getInstance().getString("token");
        }
        return token;
    }

    public String getToken() {
        return initHttpClient();
    }

    /**
     * Reads the stored flag directly, so the value always comes from AppConfigManager, even within
     * the same run.
     */
    public boolean isForceUpdate() {
        return AppConfigManager.getInstance().getBoolean("forceUpdate");
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        AppConfigManager.getInstance().put("forceUpdate", this.forceUpdate);
    }


    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            return AppConfigManager.getInstance().getString("phone");
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        AppConfigManager.getInstance().put("phone", phone);
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Returns the stored "isMerchant" value until setMerchantState gives the field something other
     * than -1; storing -1 itself keeps the fallback active.
     */
    public int getMerchantState() {
        if (merchantState == -1) {
            return AppConfigManager.getInstance().getInt("isMerchant");
        }
        return merchantState;
    }

    public void setMerchantState(int merchantState) {
        this.merchantState = merchantState;
        AppConfigManager.getInstance().put("isMerchant", merchantState);
    }


    public String getMoney() {
        if (TextUtils.isEmpty(money)) {
            return AppConfigManager.getInstance().getString("money");
        }
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        AppConfigManager.getInstance().put("money", money);
    }


    /**
     * Always read from the store, defaulting to 9 when nothing was saved; the field set by
     * setImageSizeLimit does not affect the result.
     */
    public int getImageSizeLimit() {
        return AppConfigManager.getInstance().getInt("api.param.device.image.size", 9);
    }

    public void setImageSizeLimit(int imageSizeLimit) {
        this.imageSizeLimit = imageSizeLimit;
        AppConfigManager.getInstance().put("api.param.device.image.size", imageSizeLimit);
    }

    public String getImageSizeSuffix() {
        if (TextUtils.isEmpty(imageSizeSuffix)) {
            return AppConfigManager.getInstance().getString("api.param.image.size.suffix");
        }
        return imageSizeSuffix;
    }

    public void setImageSizeSuffix(String imageSizeSuffix) {
        this.imageSizeSuffix = imageSizeSuffix;
        AppConfigManager.getInstance().put("api.param.image.size.suffix", imageSizeSuffix);
    }

    public String getExtraInfo() {
        return extraInfo;
    }


    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Same read-through rule under the "userId" key; the ad-draft keys below are built from this
     * value.
     */
    public String getSessionUserId() {
        if (TextUtils.isEmpty(userId)) {
            return AppConfigManager.getInstance().getString("userId");
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        AppConfigManager.getInstance().put("userId", userId);
    }

    /**
     * Read only from the store, so a value set earlier in the same run comes back through
     * AppConfigManager, not the field.
     */
    public String getPushId() {
        return AppConfigManager.getInstance().getString("pushId");
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
        AppConfigManager.getInstance().put("pushId", pushId);
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getInstallChannel() {
        return installChannel;
    }

    public void setInstallChannel(String installChannel) {
        this.installChannel = installChannel;
    }

    public boolean isAppReady() {
        return appReady;
    }

    public void setAppReady(boolean appReady) {
        this.appReady = appReady;
    }


    public static Map<String, Long> getEventDurations() {
        return eventDurations;
    }

    public static void setEventDurations(Map<String, Long> eventDurations) {
        MainApplication.eventDurations = eventDurations;
    }

    /**
     * The installer flag lives only in AppConfigManager and defaults to false; neither method
     * touches the installerFlag field.
     */
    public boolean isInstaller() {
        return AppConfigManager.getInstance().getBoolean("installer", false);
    }

    public void setInstaller(boolean installerFlag) {
        AppConfigManager.getInstance().put("installer", installerFlag);
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    /**
     * Stored only under "recentUserId"; no in-memory copy is kept.
     */
    public String getRecentUserId() {
        return AppConfigManager.getInstance().getString("recentUserId");
    }

    public void setRecentUserId(String recentUserId) {
        AppConfigManager.getInstance().put("recentUserId", recentUserId);
    }

    /**
     * Returns the live list, so callers' edits change the shared selection; setSelectedMedia swaps
     * the reference.
     */
    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public void setSelectedMedia(List<LocalMedia> selectedMedia) {
        this.selectedMedia = selectedMedia;
    }

    /**
     * The key is the session user id followed by "adMakePhone"; for example, user "42" reads
     * "42adMakePhone", so each user has a separate stored value, though a non-empty field is
     * returned first whatever the current user.
     */
    public String getAdMakePhone() {
        if (TextUtils.isEmpty(adMakePhone)) {
            return AppConfigManager.getInstance().getString(getSessionUserId() + "adMakePhone");
        }
        return adMakePhone;
    }

    public void setAdMakePhone(String adMakePhone) {
        this.adMakePhone = adMakePhone;
        AppConfigManager.getInstance().put(getSessionUserId() + "adMakePhone", adMakePhone);
    }

    public String getAdMakeCity() {
        if (TextUtils.isEmpty(adMakeCity)) {
            return AppConfigManager.getInstance().getString(getSessionUserId() + "adMakeCity");
        }
        return adMakeCity;
    }

    /**
     * Same per-user key scheme as the phone, with the "adMakeCity" suffix.
     */
    public void setAdMakeCity(String adMakeCity) {
        this.adMakeCity = adMakeCity;
        AppConfigManager.getInstance().put(getSessionUserId() + "adMakeCity", adMakeCity);
    }

    public String getAdMakeAreaCode() {
        if (TextUtils.isEmpty(adMakeAreaCode)) {
            return AppConfigManager.getInstance().getString(getSessionUserId() + "adMakeAreaCode");
        }
        return adMakeAreaCode;
    }

    /**
     * Per-user key with the "adMakeAreaCode" suffix; the setter computes the key from
     * getSessionUserId at write time.
     */
    public void setAdMakeAreaCode(String adMakeAreaCode) {
        this.adMakeAreaCode = adMakeAreaCode;
        AppConfigManager.getInstance().put(getSessionUserId() + "adMakeAreaCode", adMakeAreaCode);
    }

    /**
     * Memory-only, unlike the other ad-draft values.
     */
    public String getAdMakeTitle() {
        return adMakeTitle;
    }

    public void setAdMakeTitle(String adMakeTitle) {
        this.adMakeTitle = adMakeTitle;
    }

    public LocalMedia getCurrentMedia() {
        return currentMedia;
    }

    public void setCurrentMedia(LocalMedia currentMedia) {
        this.currentMedia = currentMedia;
    }

}
