/*
 * Decodes the resource id it receives into a Bitmap, using sample options computed for that id.
 * When owner.sizes holds more than one id, it also pre-decodes sizes[currentIndex] into
 * owner.bitmap with those same options and advances currentIndex. This readies the bitmap that
 * FrameAdvancer later moves into scaledBitmap.
 */
package com.pelvario.ttb.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.functions.Function;

class ResourceBitmapMapper implements Function<Integer, Bitmap> {
    final ImageSampler owner;

    ResourceBitmapMapper(ImageSampler owner) {
        this.owner = owner;
    }

    @Override
    public Bitmap apply(Integer tickCount) throws Exception {
        return decodeBitmap(tickCount);
    }

    public Bitmap decodeBitmap(Integer tickCount) throws Exception {
        BitmapFactory.Options options = owner.computeSampleOptions(tickCount);

        if (owner.sizes.length > 1) {
            owner.bitmap = BitmapFactory.decodeResource(owner.imageView.getResources(), owner.sizes[owner.currentIndex++], options);
        }

        return BitmapFactory.decodeResource(owner.imageView.getResources(), tickCount, options);
    }
}
