/*
 * Raw Comparator that casts both arguments to ScanResult and orders them by signal level.
 */
package com.pelvario.ttb.usercenter.ui;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class FindNearbyWifiScanComparator implements Comparator {

    final FindNearbyWifiList list;

    FindNearbyWifiScanComparator(FindNearbyWifiList list) {
        this.list = list;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareLevel((ScanResult) o1, (ScanResult) o2);
    }

    // Strongest signal first
    public int compareLevel(ScanResult o1, ScanResult o2) {
        // Levels are negative dBm. For o1 at -40 and o2 at -70 the result is -30, so o1 sorts
        // first.
        return o2.level - o1.level;
    }
}
