/*
 * RxJava consumer that puts each emitted bitmap into the image view held by the given
 * ImageSampler; accept simply forwards to showBitmap.
 */
package com.pelvario.ttb.util;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

class BitmapConsumer implements Consumer<Bitmap> {

    final ImageSampler holder;

    BitmapConsumer(ImageSampler holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Bitmap bitmap) throws Exception {
        showBitmap(bitmap);
    }

    public void showBitmap(Bitmap bmp) throws Exception {
        holder.imageView.setImageBitmap(bmp);
    }

}
