/*
 * Banner image loader that draws each item with Glide, with animations off. A path string is
 * treated as an Android resource id when it is neither a web URL nor a path containing the app
 * package name. Any other path is passed to Glide unchanged.
 */
package com.pelvario.ttb.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        final com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.dontAnimate();
        int resourceId = 0;
        // a numeric path that is neither a URL nor a package path is a resource id
        if (path != null && !TextUtils.isEmpty(path.toString()) && path.toString().indexOf("http") == -1
                && path.toString().indexOf("com.pelvario.ttb") == -1) {
            resourceId = Integer.parseInt(path.toString());
        }
        // resourceId stays 0 for null, empty, URL and package-path inputs, so those reach Glide as
        // the original object.
        if (resourceId != 0) {
            Glide.with(context).applyDefaultRequestOptions(options).load(Integer.valueOf(resourceId)).into(imageView);
        } else {
            Glide.with(context).applyDefaultRequestOptions(options).load(path).into(imageView);
        }
    }
}
