/*
 * Consumes one Boolean per step. True puts the owner's scaledBitmap into its imageView. False,
 * such as FrameAdvancer returns once it runs past the last entry, disposes the owner's disposable.
 */
package com.pelvario.ttb.util;

import io.reactivex.functions.Consumer;

class BitmapDisplayConsumer implements Consumer<Boolean> {
    final ImageSampler owner;

    BitmapDisplayConsumer(ImageSampler owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        showOrDispose(result);
    }

    public void showOrDispose(Boolean result) throws Exception {
        if (result) {
            owner.imageView.setImageBitmap(owner.scaledBitmap);
        } else {
            owner.disposable.dispose();
        }

    }
}
