/*
 * Starts driving directions in an installed map app by building a URI intent from an address or a
 * coordinate pair. Each navigate method first checks the target package through isAppInstalled and
 * shows a toast when it is missing. If Intent.getIntent cannot parse the URI, the error is only
 * logged.
 */
package com.pelvario.ttb.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapNavigator {
    private Context context;

    public MapNavigator(Context context) {
        this.context = context;
    }

    public void navigateAmap(String address) {
        try {
            // The address is inserted into the URI as given, without URI encoding, and the start
            // point is named as the current location.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dname=" +
                    address +
                    "&dev=0&m=0&t=1");
            if (isAppInstalled(context, "com.autonavi.minimap")) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "请先安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void navigateBaidu(String address) {
        try {
            // In this intent: form, the scheme and package follow #Intent, so getIntent builds an
            // intent aimed at package com.baidu.BaiduMap with a bdapp data URI.
            Intent intent = Intent.getIntent("intent://map/direction?origin=我的位置&destination=" +
                    address +
                    "&mode=driving&src=ttb|ttb#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            if (isAppInstalled(context, "com.baidu.BaiduMap")) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "请先安装百度地图", Toast.LENGTH_SHORT).show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void navigateBaiduToLatLng(double lat, double lng) {
        // The coordinates are joined by string concatenation, so 39.9 and 116.4 give "39.9,116.4".
        String latlng = "" + lat + "," + lng;
        try {
            Uri imgeDecodeUri =
                    Uri.parse("baidumap://map/direction?destination=latlng:目的地lat," + "目的地lng" +
                            "|name:目的地名称&mode=driving");
            Intent intent = Intent.getIntent("intent://map/direction?origin=我的位置&destination=" + latlng + "" + "&mode=driving&src=ttb" + "|ttb" + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

            if (isAppInstalled(context, "com.baidu.BaiduMap")) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "百度地图未安装", Toast.LENGTH_SHORT).show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every installed package name for an exact match; flag 0 asks for no extra package
     * details, and a null list counts as not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
