/*
 * Handles a tap on one grid cell for the media captured at bind time. onClick does not act
 * directly. It builds a join point from the static part set up below, packs listener, view and
 * join point into an ImageGridClickAspect, and passes that aspect to TaskDispatcher. The aspect's
 * run method then calls handleClick.
 */
package com.pelvario.ttb.admake;

import android.content.Intent;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImageGridClickListener implements View.OnClickListener {
    final AdMakePictureImageGridAdapter adapter;
    final LocalMedia media;
    ImageGridClickListener(AdMakePictureImageGridAdapter adapter, LocalMedia localMedia) {
        this.adapter = adapter;
        this.media = localMedia;
    }

    /**
     * Invalid media does nothing. A valid video opens AdMakeSelectVideoActivity with the media
     * under the media extra. Any other media is stored as the adapter's currentMedia before its
     * crop starts, so the adapter knows which item is being cropped.
     */
    static final void handleClick(ImageGridClickListener listener, View view, JoinPoint point) {
        if (listener.adapter.isValidMedia(listener.media)) {
            if (PictureMimeType.isVideo(listener.media.getPictureType())) {
                Intent intent = new Intent(listener.adapter.context, AdMakeSelectVideoActivity.class);
                intent.putExtra("media", listener.media);
                listener.adapter.context.startActivity(intent);
            } else {
                listener.adapter.currentMedia = listener.media;
                listener.adapter.startCrop(listener.media.getPath());
            }
        }
    }

    private static JoinPoint.StaticPart staticPart;
    // Static join point part for onClick
    static {
        // Built once when the class loads: a method-execution part for onClick, with one View
        // parameter and a void return.
        Factory factory = new Factory("AdMakePictureImageGridAdapter.java", com.pelvario.ttb.admake.ImageGridClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.pelvario.ttb.admake.AdMakePictureImageGridAdapter$1",
                        "android.view.View",
                        "view",
                        "",
                        "void"),
                144);
    }

    @Override
    public void onClick(View view) {
        // Each click makes a new join point, with this listener as both this and target and the
        // clicked view as its argument.
        final JoinPoint joinPoint =
                Factory.makeJP(staticPart, this, this, view);
        TaskDispatcher.getInstance().dispatch(new ImageGridClickAspect(new Object[]{
                this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }


}
