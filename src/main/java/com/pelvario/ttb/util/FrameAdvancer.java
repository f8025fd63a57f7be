/*
 * Steps through the resource ids in owner.sizes, one per tick. The bitmap decoded on the previous
 * step becomes scaledBitmap, then the next id is decoded with sample options computed for it, so
 * decoding runs one frame ahead of display. The method returns false once currentIndex passes the
 * last index (with three ids, the step that makes it 3) and true otherwise.
 */
package com.pelvario.ttb.util;

import android.graphics.BitmapFactory;

import io.reactivex.functions.Function;

class FrameAdvancer implements Function<Long, Boolean> {
    final ImageSampler owner;

    FrameAdvancer(ImageSampler imageSampler) {
        owner = imageSampler;
    }

    @Override
    public Boolean apply(Long tickCount) throws Exception {
        return advanceFrame(tickCount);
    }

    public Boolean advanceFrame(Long tickCount) throws Exception {
        owner.currentIndex++;
        if (owner.bitmap != null) {
            owner.scaledBitmap = owner.bitmap;
        }

        if (owner.currentIndex > owner.sizes.length - 1) {
            return false;
        } else {
            BitmapFactory.Options options = owner.computeSampleOptions(owner.sizes[owner.currentIndex]);
            owner.bitmap = BitmapFactory.decodeResource(owner.imageView.getResources(), owner.sizes[owner.currentIndex], options);
            return true;
        }
    }
}
