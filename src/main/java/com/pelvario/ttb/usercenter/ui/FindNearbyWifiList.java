/*
 * Shows nearby Wi-Fi access points in a list and reports them, along with device details, to the
 * server through UserCenterApi.reportLocation. Creating the screen registers a receiver for
 * scan-result broadcasts. Each broadcast clears apInfos, refills it from WifiManager's cached scan
 * results (sorted, then filtered) and uploads that list. apInfos is the list the adapter was built
 * from, so every refill ends with notifyDataSetChanged. Title-bar taps, pull-to-refresh, dialog
 * buttons and network replies are handled by separate listener and callback objects that each
 * receive this activity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.wifprobe.bean.LocationInfoRequestBean;
import com.pelvario.utillibrary.utils.DeviceUtils;
import com.pelvario.utillibrary.utils.LogUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindNearbyWifiList extends ConsumerTitlebarActivity implements View.OnClickListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    /**
     * Backing list for the adapter and the payload of the location report. It is cleared before
     * each broadcast-driven refill, so an upload carries only the latest filtered scan.
     */
    private List<LocationInfoRequestBean.ApInfo> apInfos = new ArrayList<>();

    /**
     * Taken from the application context in initViews before any method reads it.
     */
    WifiManager wifiManager;

    /**
     * Order matters: wifiManager must be set and initTitlebar must create the adapter before
     * loadData, because refreshWifiList reads both.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_find_nearby_wifi_list);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        initTitlebar();
        loadData();
    }

    private void initTitlebar() {
        setTitleText("附近设备");
        setRightText("匹配设备");

        setRightClickListener(new FindNearbyWifiScanClickListener(this));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_rv_order);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Pull-to-refresh is switched off, so the attached refresh listener only runs if something
        // enables the layout again.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(new FindNearbyWifiRefreshListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.rv_order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new WifiListAdapter(R.layout.usercenter_recyclerview_find_nearby_wifi_list_item, apInfos);
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy. A scan-results broadcast is the only path
        // in this class that uploads the list.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    /**
     * Shows whatever scan results WifiManager already holds. It starts no scan and sends nothing;
     * only the receiver uploads.
     */
    private void loadData() {
        apInfos.clear();
        refreshWifiList();
    }

    private void uploadDeviceInfo() {
        LocationInfoRequestBean locationInfoRequestBean = new LocationInfoRequestBean();
        locationInfoRequestBean.setDevice(DeviceUtils.getDevice());
        locationInfoRequestBean.setOsType(DeviceUtils.getOsType());
        locationInfoRequestBean.setOsVersion(DeviceUtils.getOsVersion());

        LogUtils.log(DeviceUtils.getDevice() + "===display=" + DeviceUtils.getOsType() + "===osVersion"
                + DeviceUtils.getOsVersion());
        locationInfoRequestBean.setApInfos(apInfos);
        UserCenterApi.reportLocation(locationInfoRequestBean, new FindNearbyWifiLocationCallback(this));
    }

    void refreshWifiList() {
        List<ScanResult> wifiList = wifiManager.getScanResults();
        sortScanResults(wifiList);
        collectScanResults(wifiList);
    }

    private void sortScanResults(List<ScanResult> wifiList) {
        // Sorts in place the list returned by getScanResults, using a comparator that holds this
        // activity. An empty list is left unchanged.
        Collections.sort(wifiList, new FindNearbyWifiScanComparator(this));

    }

    /**
     * Each result becomes an ApInfo carrying the phone's own MAC from DeviceUtils. Results with an
     * empty SSID are skipped, and contains (which uses ApInfo.equals) drops repeats, keeping the
     * first in sorted order. apInfos is not cleared here, so two calls without a clear add only
     * entries not already present.
     */
    private void collectScanResults(List<ScanResult> wifiList) {
        for (int i = 0; i < wifiList.size(); i++) {
            String wifiName = wifiList.get(i).SSID;
            String wifiMacAddress = wifiList.get(i).BSSID; // 获取附近WIFI的mac地址
            int wifiLevel = wifiList.get(i).level;  //获取附近WIFI的信号等级

            String wifiInfo = "\nwifi名称: " + wifiName +
                    "\nwifi mac地址: " + wifiMacAddress +
                    "\n本机mac地址: " + DeviceUtils.getMacAddress() +
                    "\n信号等级: " + wifiLevel +
                    "\n";

            LocationInfoRequestBean.ApInfo apInfo = new LocationInfoRequestBean.ApInfo(wifiMacAddress, wifiName,
                    wifiLevel, DeviceUtils.getMacAddress());
            if (!TextUtils.isEmpty(wifiName) && !apInfos.contains(apInfo)) {
                apInfos.add(apInfo);
            }
        }
        // Runs once after the loop, so the list redraws a single time per refresh, even when
        // nothing was added.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns this device's Wi-Fi MAC address as text, trying three sources in turn: WifiManager's
     * connection info, the first line of the wlan0 address printed by a cat process, then the eth0
     * address file. Exceptions from the last two are printed and fall through to the next step,
     * and if every source fails the result is an empty string.
     */
    public String createRootLayout() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // A non-empty address from the connection info is returned at once, without starting a
        // process or reading sysfs.
        if (!TextUtils.isEmpty(info.getMacAddress())) {
            return info.getMacAddress();
        }
        String macSerial = "";
        String str = "";
        Process pp = null;
        LineNumberReader input = null;
        try {
            pp = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);

            // str starts as "" so the body runs at least once. The loop stops at the first
            // non-null line, which is trimmed, or at end of stream.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        if(macSerial == null || "".equals(macSerial) ){
            try {
                // Upper-cases the file text and keeps its first 17 chars, the length of a
                // colon-separated MAC, so "aa:bb:cc:dd:ee:ff\n" becomes "AA:BB:CC:DD:EE:FF".
                // Shorter content makes substring throw; that is caught, and the empty macSerial
                // is returned.
                return  readFileText("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return macSerial;
    }

    /**
     * Reads the whole file through readAll. Any I/O exception propagates to the caller.
     */
    public static String readFileText(String fileName) throws Exception {
        FileReader fr = new FileReader(fileName);
        String text = readAll(fr);
        fr.close();
        return text;
    }

    /**
     * Reads 4096-char chunks until read returns -1, appending only the cnt chars actually read; a
     * count of 0 just loops again. The reader is not closed here.
     */
    public static String readAll(Reader rd) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        int cnt = rd.read(buf);
        while (cnt >= 0) {
            sb.append(buf, 0, cnt);
            cnt = rd.read(buf);
        }
        return sb.toString();
    }

    /**
     * btn1Text labels the left button and btn2Text the right. The listener also receives wifiMac.
     * One second after showing, FindNearbyWifiRetryTask is posted with the dialog. new Handler()
     * binds to the calling thread's Looper, so this must be called from a thread that has one,
     * such as the main thread.
     */
    void showDialog(String title, String msg, String btn1Text, String btn2Text, String wifiMac) {
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setLeftText(btn1Text);
        dialog.setRightText(btn2Text);
        dialog.setListener(new FindNearbyWifiDialogListener(this, wifiMac));
        dialog.show();

        new Handler().postDelayed(new FindNearbyWifiRetryTask(this, dialog), 1000);
    }

    void submitWifiInfo(String sensorMac, String deviceMac) {
        // Sends the sensor and device MAC pair to confirmWifi; the reply goes to
        // FindNearbyWifiConfirmCallback.
        UserCenterApi.confirmWifi(sensorMac, deviceMac, new FindNearbyWifiConfirmCallback(this));
    }

    /**
     * Created with the instance, so it already exists when initViews registers it.
     */
    ScanResultReceiver scanReceiver = new ScanResultReceiver();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(scanReceiver);
    }

    @Override
    protected void onTitlebarBack() {
        super.onTitlebarBack();
        // Leaving through the title-bar back button clears isForeground, as the system back key
        // does below.
        isForeground = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isForeground = false;
    }

    // 标识是否当前页是否在前台
    boolean isForeground = true;

    /**
     * Each broadcast rebuilds apInfos from scratch, so entries from an earlier scan do not
     * survive. It then hides the loading indicator and uploads. The upload follows the refresh, so
     * it sends the new list.
     */
    private class ScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.log("==============WifiReceiver===========");
            apInfos.clear();

            dismissLoading();
            refreshWifiList();
            uploadDeviceInfo();
        }
    }


    /**
     * Renders each ApInfo as four lines: SSID, BSSID, the local MAC and the signal level.
     */
    private class WifiListAdapter extends BaseQuickAdapter<LocationInfoRequestBean.ApInfo, BaseViewHolder> {

        public WifiListAdapter(int layoutResId, @Nullable List<LocationInfoRequestBean.ApInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, LocationInfoRequestBean.ApInfo item) {
            String wifiInfo = item.getSsid() +
                    "\n" +
                    item.getBssid() +
                    "\n" +
                    item.getLocalMac() +
                    "\n" +
                    item.getLevel();

            baseViewHolder.setText(R.id.tv_content, wifiInfo);
        }
    }

    static final void handleClick(FindNearbyWifiList object, View view, JoinPoint joinPoint) {}

    final void noop() {}

    /**
     * Does no click work itself. It wraps this activity, the view and a JoinPoint built from the
     * static part into FindNearbyWifiListClickClosure, and hands the closure to TaskDispatcher's
     * aspect instance to dispatch.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        TaskDispatcher.aspectOf().dispatch(new FindNearbyWifiListClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static initializers run in textual order, so this = null runs before the static block below
     * fills the field. Moving this declaration after the block would reset the field to null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static description of onClick(View) once, at class load, and onClick reuses it
     * for every click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FindNearbyWifiList.java", FindNearbyWifiList.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.FindNearbyWifiList", "android.view.View", "v", "", "void"), 382);
    }
}
