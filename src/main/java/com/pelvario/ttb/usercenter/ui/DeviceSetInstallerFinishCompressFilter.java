/*
 * Luban compression predicate that returns true only for non-empty paths not ending in ".gif",
 * ignoring letter case. For example, "clip.Gif" and "" give false, while "shot.png" gives true.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

class DeviceSetInstallerFinishCompressFilter implements CompressionPredicate {

    final DeviceSetInstallerFinishActivity activity;

    DeviceSetInstallerFinishCompressFilter(DeviceSetInstallerFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(final String s) {
        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
    }
}
