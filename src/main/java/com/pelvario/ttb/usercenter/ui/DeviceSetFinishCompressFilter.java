/*
 * Compression predicate that accepts a path only when it is non-empty and does not end in ".gif"
 * in any letter case. For example, "a.GIF" gives false and "a.jpg" gives true.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

class DeviceSetFinishCompressFilter implements CompressionPredicate {

    final DeviceSetFinishActivity activity;

    DeviceSetFinishCompressFilter(DeviceSetFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String s) {
        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
    }
}
