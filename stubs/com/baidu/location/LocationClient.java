// Stand-in for Baidu location (com.baidu.location.LocationClient): start() reports one BDLocation built from System properties ttb.location.province/city/district/latitude/longitude (default Shenzhen) on the main looper; nothing is sent.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	final List<BDAbstractLocationListener> listeners = new ArrayList<>();
	final Handler handler = new Handler(Looper.getMainLooper());
	LocationClientOption option = new LocationClientOption();
	boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDAbstractLocationListener listener) {
		if (!listeners.contains(listener)) listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/**
	 * Each start posts a single report, and setScanSpan is ignored; in the SDK a scan span of 1000
	 * ms or more makes results repeat until stop.
	 */
	public void start() {
		started = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) return;
				boolean address = option.needAddress;
				BDLocation location = new BDLocation(address ? System.getProperty("ttb.location.province", "广东省") : null,
						address ? System.getProperty("ttb.location.city", "深圳市") : null,
						address ? System.getProperty("ttb.location.district", "南山区") : null,
						Double.parseDouble(System.getProperty("ttb.location.latitude", "22.5333")),
						Double.parseDouble(System.getProperty("ttb.location.longitude", "113.9304")));
				for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
			}
		});
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}
}
