package com.pelvario.ttb.util;

import com.pelvario.baselibrary.activity.ViewPagerPhotoAndVideoViewActivity;

import java.util.ArrayList;

/**
 * Full-size image URLs for the photo viewers: the configured size suffix is removed.
 */
public final class ImageUrlResolver {

    private ImageUrlResolver() {
    }

    public static String resolve(String url) {
        return ViewPagerPhotoAndVideoViewActivity.stripSizeSuffix(url);
    }

    public static ArrayList<String> resolveUrls(ArrayList<String> urls) {
        ArrayList<String> resolved = new ArrayList<>();
        for (String url : urls) {
            resolved.add(resolve(url));
        }
        return resolved;
    }
}
