// Stand-in for Baidu location (com.baidu.location.LocationClientOption): the options as called; only the address flag has an effect.
package com.baidu.location;

public class LocationClientOption {
	boolean needAddress;

	public enum LocationMode {
		/**
		 * Only Hight_Accuracy exists here, whereas Baidu also offers Battery_Saving and
		 * Device_Sensors.
		 */
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int span) {
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setIsNeedLocationDescribe(boolean need) {
	}

	public void setNeedDeviceDirect(boolean need) {
	}

	public void setLocationNotify(boolean notify) {
	}

	public void setIgnoreKillProcess(boolean ignore) {
	}

	public void setIsNeedLocationPoiList(boolean need) {
	}

	public void SetIgnoreCacheException(boolean ignore) {
	}

	public void setOpenGps(boolean open) {
	}

	public void setIsNeedAltitude(boolean need) {
	}

	public void setOpenAutoNotifyMode() {
	}

	public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int locSensitivity) {
	}
}
